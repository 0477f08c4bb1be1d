/*
 * Extends source.Source with PeriodKey, a PeriodId built from a period uid and window sequence
 * number.
 */
package sources;
public interface Source extends source.Source {
    class PeriodKey extends source.Source.PeriodId {
        public PeriodKey(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }
    }
}
