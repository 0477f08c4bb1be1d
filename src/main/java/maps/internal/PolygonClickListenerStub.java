/*
 * Handles a polygon-tap binder call. It reads the tapped polygon's binder, resolves it to a
 * PolygonDelegate and asks it for its map-side id. If the controller's polygon registry maps that
 * id to a Dart id, it sends the Dart id over the onPolygonTap Flutter channel with a PolygonReply
 * handler. The stub must be a PolygonClickListenerWrapper whose listener is a MapController. A
 * RemoteException from getId is rethrown wrapped in RemoteFailure.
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
import mapplugin.PolygonRegistry;
import mapplugin.PolygonReply;
import mapsapi.PolygonClickListenerWrapper;
import modelinternal.ParcelUtils;
import modelinternal.PolygonDelegate;
import modelinternal.PolygonDelegateProxy;
import modelinternal.RemoteStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PolygonClickListenerStub extends RemoteStub {
  public PolygonClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    IBinder binder = data.readStrongBinder();
    PolygonDelegate polygon;
    if (binder == null) {
      polygon = null;
    } else {
      // queryLocalInterface returns the object itself when the binder lives in this process;
      // otherwise a PolygonDelegateProxy forwards calls across the binder.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
      if (local instanceof PolygonDelegate) {
        polygon = (PolygonDelegate) local;
      } else {
        polygon = new PolygonDelegateProxy(binder);
      }
    }
    ParcelUtils.finishRead(data);
    PolygonClickListenerWrapper wrapper = (PolygonClickListenerWrapper) this;
    // A null binder leaves polygon null, and it is passed to Checks.checkNotNull before getId is
    // called.
    Checks.checkNotNull(polygon);
    MapController controller = (MapController) wrapper.listener;
    String polygonId;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      polygonId = polygon.getId();
    } catch (RemoteException e) {
      throw new RemoteFailure(e);
    }
    // Reports the tap to the Dart side when the polygon is known.
    PolygonRegistry polygons = controller.polygons;
    // An id missing from dartIdsByMapId gives null, so a tap on a polygon the registry does not
    // track sends nothing.
    String dartId = polygons.dartIdsByMapId.get(polygonId);
    if (dartId != null) {
      CallbackReply result = new CallbackReply();
      Messages.MapsCallbackApi api = polygons.callbackApi;
      String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolygonTap" + api.channelSuffix;
      Messages.MessagesCodec codec = Messages.MessagesCodec.INSTANCE;
      BinaryMessenger messenger = api.messenger;
      BasicMessageChannel channel = new BasicMessageChannel<>(messenger, channelName, codec, null);
      List list = Collections.singletonList(dartId);
      channel.send(new ArrayList<>(list), new PolygonReply(result, channelName, 1));
    }
    // The transaction is reported as handled whether or not a message went out.
    reply.writeNoException();
    return true;
  }
}
