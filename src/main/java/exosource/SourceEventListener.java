/*
 * Extends source.SourceEventListener and nests a Dispatcher bound to one window index and period
 * id, which it forwards to its parent.
 */
package exosource;
public interface SourceEventListener extends source.SourceEventListener {
    class Dispatcher extends source.SourceEventListener.Dispatcher {
        public Dispatcher(int windowIndex, source.Source.PeriodId periodId) {
            super(windowIndex, periodId);
        }
    }
}
