/*
 * Handles a map long-press binder call by reading the pressed LatLng, converting it with
 * MapConverters.toLatLngData and sending it to the Dart side on the onLongPress Flutter channel.
 * It follows the same path as the map-tap stub, except for the channel name and the reply handler,
 * which here is a ChannelReply. The stub must be a MapLongClickListenerWrapper whose listener is a
 * MapController.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import mapplugin.CallbackReply;
import mapplugin.ChannelReply;
import mapplugin.MapConverters;
import mapplugin.MapController;
import mapplugin.Messages;
import mapsapi.MapLongClickListenerWrapper;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MapLongClickListenerStub extends RemoteStub {
  public MapLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    LatLng latLng = ParcelUtils.readTypedObject(data, LatLng.CREATOR);
    ParcelUtils.finishRead(data);
    MapController controller = (MapController) ((MapLongClickListenerWrapper) this).listener;
    // Reports the long-pressed position to the Dart side.
    Messages.LatLngData position = MapConverters.toLatLngData(latLng);
    CallbackReply result = new CallbackReply();
    Messages.MapsCallbackApi api = controller.callbackApi;
    // The channel name is the fixed onLongPress name followed by the API's channelSuffix.
    String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onLongPress" + api.channelSuffix;
    Messages.MessagesCodec codec = Messages.MessagesCodec.INSTANCE;
    BinaryMessenger messenger = api.messenger;
    BasicMessageChannel channel = new BasicMessageChannel<>(messenger, channelName, codec, null);
    // A one-element list holding the position is copied into an ArrayList before sending.
    List list = Collections.singletonList(position);
    channel.send(new ArrayList<>(list), new ChannelReply(result, channelName, 1));
    reply.writeNoException();
    return true;
  }
}
