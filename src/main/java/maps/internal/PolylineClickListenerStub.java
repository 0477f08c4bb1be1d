/*
 * Handles a polyline-tap binder call. It reads the tapped polyline's binder, resolves it to a
 * PolylineDelegate and asks it for its map-side id. If the controller's polyline registry maps
 * that id to a Dart id, it sends the Dart id over the onPolylineTap Flutter channel with a
 * PolylineReply handler. The stub must be a PolylineClickListenerWrapper whose listener is a
 * MapController. A RemoteException from getId is rethrown wrapped in RemoteFailure.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import common.Checks;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import mapmodel.RemoteFailure;
import mapplugin.CallbackReply;
import mapplugin.MapController;
import mapplugin.Messages;
import mapplugin.PolylineRegistry;
import mapplugin.PolylineReply;
import mapsapi.PolylineClickListenerWrapper;
import modelinternal.ParcelUtils;
import modelinternal.PolylineDelegate;
import modelinternal.PolylineDelegateProxy;
import modelinternal.RemoteStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PolylineClickListenerStub extends RemoteStub {
  public PolylineClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    IBinder binder = data.readStrongBinder();
    PolylineDelegate polyline;
    if (binder == null) {
      polyline = null;
    } else {
      // A binder living in this process returns its own PolylineDelegate; a binder from elsewhere
      // is wrapped in a PolylineDelegateProxy that forwards calls.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
      if (local instanceof PolylineDelegate) {
        polyline = (PolylineDelegate) local;
      } else {
        polyline = new PolylineDelegateProxy(binder);
      }
    }
    ParcelUtils.finishRead(data);
    PolylineClickListenerWrapper wrapper = (PolylineClickListenerWrapper) this;
    // When the binder was null, polyline is null at this point, and it goes to Checks.checkNotNull
    // before getId is called.
    Checks.checkNotNull(polyline);
    MapController controller = (MapController) wrapper.listener;
    String polylineId;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      polylineId = polyline.getId();
    } catch (RemoteException e) {
      throw new RemoteFailure(e);
    }
    // Reports the tap to the Dart side when the polyline is known.
    PolylineRegistry polylines = controller.polylines;
    // A map id with no entry in dartIdsByMapId gives null, so a tap on an untracked polyline
    // produces no message.
    String dartId = polylines.dartIdsByMapId.get(polylineId);
    if (dartId != null) {
      CallbackReply result = new CallbackReply();
      Messages.MapsCallbackApi api = polylines.callbackApi;
      String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolylineTap" + api.channelSuffix;
      Messages.MessagesCodec codec = Messages.MessagesCodec.INSTANCE;
      BinaryMessenger messenger = api.messenger;
      BasicMessageChannel channel = new BasicMessageChannel<>(messenger, channelName, codec, null);
      List list = Collections.singletonList(dartId);
      channel.send(new ArrayList<>(list), new PolylineReply(result, channelName, 1));
    }
    // No-exception is written even when nothing was sent to Dart.
    reply.writeNoException();
    return true;
  }
}
