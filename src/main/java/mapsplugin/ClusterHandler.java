/*
 * The click listener that MapController attaches to each cluster manager; here it holds only the
 * callback API.
 */
package mapsplugin;

import clusterviews.ClusterMarkerRenderer;
import mapplugin.Messages;

public final class ClusterHandler implements ClusterMarkerRenderer.ClusterClickListener {
    public final Messages.MapsCallbackApi callbackApi;

    public ClusterHandler(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
