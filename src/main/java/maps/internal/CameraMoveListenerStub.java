/*
 * Receives the map's camera-move notification as a binder transaction and, when the controller
 * tracks the camera position, sends the current camera state to the Dart side over a Flutter
 * message channel. The stub must be a CameraMoveListenerWrapper whose listener is a MapController,
 * because onTransact casts both this and the listener to those types. The controller supplies the
 * map whose camera is read, the trackCameraPosition flag that gates the send, and the callback API
 * that holds the messenger and the channel suffix.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import mapplugin.CallbackReply;
import mapplugin.ChannelReply;
import mapplugin.MapConverters;
import mapplugin.MapController;
import mapplugin.Messages;
import mapsapi.CameraMoveListenerWrapper;
import modelinternal.RemoteStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CameraMoveListenerStub extends RemoteStub {
  public CameraMoveListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    MapController controller = (MapController) ((CameraMoveListenerWrapper) this).listener;
    if (controller.trackCameraPosition) {
      // Sends the current camera position to the Dart side.
      CameraPosition position = controller.map.getCameraPosition();
      // Bearing, tilt and zoom are floats on CameraPosition and are widened to double to fill the
      // message fields.
      Double bearing = (double) position.bearing;
      Messages.LatLngData target = MapConverters.toLatLngData(position.target);
      Double tilt = (double) position.tilt;
      Double zoom = (double) position.zoom;
      Messages.CameraPositionData cameraPosition = new Messages.CameraPositionData();
      if (bearing == null) {
        throw new IllegalStateException("Nonnull field \"bearing\" is null.");
      }
      cameraPosition.bearing = bearing;
      cameraPosition.target = target;
      if (tilt == null) {
        throw new IllegalStateException("Nonnull field \"tilt\" is null.");
      }
      cameraPosition.tilt = tilt;
      if (zoom == null) {
        throw new IllegalStateException("Nonnull field \"zoom\" is null.");
      }
      cameraPosition.zoom = zoom;
      CallbackReply result = new CallbackReply();
      Messages.MapsCallbackApi api = controller.callbackApi;
      // The channel name is the fixed onCameraMove name followed by the API's channelSuffix.
      String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCameraMove" + api.channelSuffix;
      Messages.MessagesCodec codec = Messages.MessagesCodec.INSTANCE;
      BinaryMessenger messenger = api.messenger;
      BasicMessageChannel channel = new BasicMessageChannel<>(messenger, channelName, codec, null);
      List list = Collections.singletonList(cameraPosition);
      // The camera position is the only element of the argument list, which is copied into an
      // ArrayList before sending.
      channel.send(new ArrayList<>(list), new ChannelReply(result, channelName, 0));
    }
    // This is written whether or not a message was sent, so code 1 is always reported as handled.
    reply.writeNoException();
    return true;
  }
}
