/*
 * Value key for a period, made of a uid and an ad group index, where -1 means no ad group; it
 * works as a hash-map key.
 */
package media;

import java.util.Objects;

/** Identifies a period, and an ad group in it when the index is not -1. */
public final class PeriodKey {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodKey(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public final boolean isSubPeriod() {
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when the indexes match and the uids are equal, with uids compared
        // null-safely.
        return o instanceof PeriodKey && ((PeriodKey) o).adGroupIndex == adGroupIndex && Objects.equals(((PeriodKey) o).uid, uid);
    }

    @Override
    public final int hashCode() {
        // Example: a uid hashing to h with index 2 gives 31h + 2; a null uid contributes 0, so
        // equal keys always hash alike.
        return Objects.hashCode(uid) * 31 + adGroupIndex;
    }
}
