/*
 * Handles a circle-tap binder call. It reads the tapped circle's binder, resolves it to a
 * CircleDelegate and asks it for its map-side id. If the controller's circle registry maps that id
 * to a Dart id, it sends the Dart id over the onCircleTap Flutter channel. The stub must be a
 * CircleClickListenerWrapper whose listener is a MapController. A RemoteException from getId is
 * rethrown wrapped in RemoteFailure.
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
import mapplugin.CircleRegistry;
import mapplugin.EventReply;
import mapplugin.MapController;
import mapplugin.Messages;
import mapsapi.CircleClickListenerWrapper;
import modelinternal.CircleDelegate;
import modelinternal.CircleDelegateProxy;
import modelinternal.ParcelUtils;
import modelinternal.RemoteStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CircleClickListenerStub extends RemoteStub {
  public CircleClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCircleClickListener");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code != 1) return false;
    IBinder binder = data.readStrongBinder();
    CircleDelegate circle;
    if (binder == null) {
      circle = null;
    } else {
      // queryLocalInterface returns the object itself when the binder lives in this process;
      // otherwise a CircleDelegateProxy forwards calls across the binder.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
      if (local instanceof CircleDelegate) {
        circle = (CircleDelegate) local;
      } else {
        circle = new CircleDelegateProxy(binder);
      }
    }
    ParcelUtils.finishRead(data);
    CircleClickListenerWrapper wrapper = (CircleClickListenerWrapper) this;
    // A null binder leaves circle null here, and it is handed to Checks.checkNotNull before getId
    // is called.
    Checks.checkNotNull(circle);
    MapController controller = (MapController) wrapper.listener;
    String circleId;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      circleId = circle.getId();
    } catch (RemoteException e) {
      throw new RemoteFailure(e);
    }
    // Reports the tap to the Dart side when the circle is known.
    CircleRegistry circles = controller.circles;
    // An id missing from dartIdsByMapId gives null, so a tap on a circle the registry does not
    // track sends nothing.
    String dartId = circles.dartIdsByMapId.get(circleId);
    if (dartId != null) {
      CallbackReply result = new CallbackReply();
      Messages.MapsCallbackApi api = circles.callbackApi;
      String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCircleTap" + api.channelSuffix;
      Messages.MessagesCodec codec = Messages.MessagesCodec.INSTANCE;
      BinaryMessenger messenger = api.messenger;
      BasicMessageChannel channel = new BasicMessageChannel<>(messenger, channelName, codec, null);
      List list = Collections.singletonList(dartId);
      channel.send(new ArrayList<>(list), new EventReply(result, channelName, 0));
    }
    // Success is reported even when no message was sent.
    reply.writeNoException();
    return true;
  }
}
