/*
 * Carries the LoadData from a failed load and, when invoked, passes it to the
 * PlayerEventListener's onLoadError.
 */
package app.media;

import java.io.IOException;

import loading.LoadData;
import loading.LoadInfo;
import util.Listeners;

public final class ErrorConsumer implements Listeners.Event {

    /**
     * Of the constructor's arguments, only this one is stored.
     */
    public final LoadData error;

    public ErrorConsumer(PlayerEventListener.EventTime eventTime, LoadInfo loadInfo, LoadData error, IOException exception, boolean z) {
        this.error = error;
    }

    @Override
    public final void invoke(Object projected) {
        LoadData loadData = this.error;
        ((PlayerEventListener) projected).onLoadError(loadData);
    }
}
