/*
 * Media source contract: prepare it with a caller that is told when the source connects with its
 * timeline, and release it when done.
 */
package source;
public interface Source {
    void prepareSource(Caller caller);
    void release();
    interface Caller {
        void onConnected(Source mediaSource, media.SourceTimeline timeline);
    }
    /**
     * Identifies a period by its uid and window sequence number.
     */
    class PeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;
        public PeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
        /**
         * Two ids are equal when the uid (compared null-safely) and the sequence number both
         * match, and hashCode uses the same fields, so ids work as map keys.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof PeriodId && java.util.Objects.equals(periodUid, ((PeriodId) o).periodUid)
                    && windowSequenceNumber == ((PeriodId) o).windowSequenceNumber;
        }
        @Override
        public int hashCode() {
            return java.util.Objects.hash(periodUid, windowSequenceNumber);
        }
    }
}
