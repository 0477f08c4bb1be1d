/*
 * Event and mapping object keyed by kind. invoke reports a position jump through both the
 * deprecated callback and the current one. apply maps an extractor to its underlying class's
 * simple name when kind is 0, and maps a segment to its content for any other kind.
 */
package app.media;

public final class InfoMapper implements util.ListenerSet.Event, base.Mapping {

    public final int kind;

    public InfoMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        PlayerEventListener value = (PlayerEventListener) listener;
        value.onPositionJumpDeprecated();
        // kind doubles as the value passed to onPositionJump, after the deprecated callback has
        // run.
        value.onPositionJump(this.kind);
    }

    @Override
    public Object apply(Object eventInfo) {
        switch (this.kind) {
            case 0: return ((extractor.Extractor) eventInfo).getUnderlying().getClass().getSimpleName();
            default: {
                text.Segment value = (text.Segment) eventInfo;
                collect.Ranking propKey = captions.CaptionOrder.RANKING;
                return value.content;
            }
        }
    }

    public InfoMapper(int kind, common.Player.Position oldPosition, common.Player.Position newPosition,
                      PlayerEventListener.EventTime eventTime) {
        this.kind = kind;
    }
}
