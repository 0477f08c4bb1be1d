/*
 * Handles the camera-move-started binder call by consuming its integer argument and notifying the
 * Dart side over a Flutter message channel with no payload. The stub must be a
 * CameraMoveStartedListenerWrapper whose listener is a MapController, which supplies the callback
 * API's messenger and channel suffix.
 */
package maps.internal;

import android.os.Parcel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import mapplugin.CallbackReply;
import mapplugin.EventReply;
import mapplugin.MapController;
import mapplugin.Messages;
import mapsapi.CameraMoveStartedListenerWrapper;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

public abstract class CameraMoveStartedListenerStub extends RemoteStub {
  public CameraMoveStartedListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    // Returning false for any other code leaves that transaction unhandled.
    if (code != 1) return false;
    // The move reason is read but not forwarded.
    data.readInt();
    ParcelUtils.finishRead(data);
    MapController controller = (MapController) ((CameraMoveStartedListenerWrapper) this).listener;
    CallbackReply result = new CallbackReply();
    Messages.MapsCallbackApi api = controller.callbackApi;
    String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCameraMoveStarted" + api.channelSuffix;
    Messages.MessagesCodec codec = Messages.MessagesCodec.INSTANCE;
    BinaryMessenger messenger = api.messenger;
    // The message body is null, so Dart receives only the event and no arguments.
    new BasicMessageChannel<>(messenger, channelName, codec, null).send(null, new EventReply(result, channelName, 1));
    reply.writeNoException();
    return true;
  }
}
