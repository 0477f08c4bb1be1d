/*
 * Holds the nullable enable flag of a toggle request and is compared and hashed by that flag
 * alone. WakelockPlusCodec writes it as a one-element list and rebuilds it from one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleMessage {
    public final Boolean enable;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enable, ((ToggleMessage) obj).enable)) {
            return false;
        }
        return true;
    }

    /**
     * The no-argument form leaves enable null.
     */
    public ToggleMessage() {
        this((Boolean) null);
    }

    public ToggleMessage(Boolean bool) {
        this.enable = bool;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.enable;
        // A null flag hashes to 0, which stays consistent with equals treating two null flags as
        // equal.
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    @Override
    public final String toString() {
        return "ToggleMessage(enable=" + this.enable + ")";
    }
}
