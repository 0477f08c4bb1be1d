/*
 * Supplies map tiles by asking Dart for each one and waiting for the answer. getTile builds a
 * TileRequest, wraps it with the tile coordinates and zoom in a DispatchTask, and runs that task
 * on the handler's thread. It then blocks on the request's latch until success or error counts it
 * down. An answer that lacks data, width or height leaves NO_TILE in place.
 */
package maps;

import android.os.*;

import com.google.android.gms.maps.model.*;

import dispatch.DispatchTask;

import java.util.concurrent.CountDownLatch;

public final class TileController implements TileProvider {
    public final mapplugin.Messages.MapsCallbackApi callbackApi;
    public final String tileOverlayId;
    private final Handler handler;

    public TileController(mapplugin.Messages.MapsCallbackApi callbackApi, String tileOverlayId, Handler handler) {
        this.callbackApi = callbackApi;
        this.tileOverlayId = tileOverlayId;
        this.handler = handler;
    }

    public Tile getTile(int x, int y, int zoom) {
        TileRequest request = new TileRequest(this, zoom);
        Runnable task = new DispatchTask(request, 15, new Messages.TilePoint(x, y));
        // On the handler's own thread the task runs inline, because posting and then waiting would
        // block the thread that has to run it. If no answer has come by the time run returns, the
        // result is null.
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return request.answered.getCount() == 0 ? request.tile : null;
        }
        handler.post(task);
        try {
            // Waits with no timeout.
            request.answered.await();
            return request.tile;
        } catch (InterruptedException e) {
            // Restores the interrupt flag and gives NO_TILE.
            Thread.currentThread().interrupt();
            return NO_TILE;
        }
    }

    public static final class TileRequest implements bridge.Api.ResultHandler {
        public final TileController outer;
        public final int zoom;
        final CountDownLatch answered = new CountDownLatch(1);
        /**
         * Volatile because success may set it on the handler's thread while getTile reads it on
         * the caller's.
         */
        volatile Tile tile = NO_TILE;

        public TileRequest(TileController outer, int zoom) {
            this.outer = outer;
            this.zoom = zoom;
        }

        public void success(bridge.Api.Response r) {
            if (r != null && r.getData() != null && r.getWidth() != null && r.getHeight() != null) {
                tile = new Tile(r.getWidth().intValue(), r.getHeight().intValue(), r.getData());
            }
            answered.countDown();
        }

        public void error(Throwable error) {
            answered.countDown();
        }
    }
}
