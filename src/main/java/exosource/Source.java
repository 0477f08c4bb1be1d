/*
 * Extends source.Source and nests a PeriodId that forwards the period uid and the window sequence
 * number.
 */
package exosource;
public interface Source extends source.Source {
    class PeriodId extends source.Source.PeriodId {
        public PeriodId(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }
    }
}
