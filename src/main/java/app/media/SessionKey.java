/*
 * Key that pairs a tag with an optional log-session holder; when Platform.SDK_INT is below 31, the
 * tag-only constructor leaves the holder null. Each instance gets its own lock object, and both
 * equals and hashCode include it.
 */
package app.media;

import android.media.metrics.LogSessionId;

import java.util.Objects;

import checks.Checks;
import util.Platform;

public final class SessionKey {

    // Built once when the class loads; the instance is not kept.
    static {
        // Each branch uses the constructor that is allowed at the current SDK level; the tag-only
        // constructor needs an SDK below 31.
        if (Platform.SDK_INT < 31) {
            new SessionKey("");
        } else {
            new SessionKey(LogSessionHolder.NONE, "");
        }
    }

    public final LogSessionHolder sessionHolder;
    public final Object lock;
    public final String tag;

    public SessionKey(LogSessionId logSessionId, String tag) {
        this(new LogSessionHolder(logSessionId), tag);
    }

    public SessionKey(LogSessionHolder sessionHolder, String tag) {
        this.sessionHolder = sessionHolder;
        this.tag = tag;
        this.lock = new Object();
    }

    public SessionKey(String tag) {
        // Requires Platform.SDK_INT below 31 through Checks.checkState.
        Checks.checkState(Platform.SDK_INT < 31);
        this.tag = tag;
        this.sessionHolder = null;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionKey)) {
            return false;
        }
        SessionKey other = (SessionKey) o;
        // The lock is a separate new Object for each instance and Object compares by identity, so
        // two distinct keys with equal tags and holders are still unequal.
        return Objects.equals(tag, other.tag)
                && Objects.equals(sessionHolder, other.sessionHolder)
                && Objects.equals(lock, other.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(tag, sessionHolder, lock);
    }

    public static final class LogSessionHolder {
        public static final LogSessionHolder NONE = new LogSessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
        public final LogSessionId logSessionId;

        public LogSessionHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
}
