/*
 * A key naming a period and the ad group playing in it.
 */
package unnamed;

import java.util.Objects;

/** Names a period being played, and the ad group in it (-1: the content). */
public final class PeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodKey(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Two keys are equal when the period uid and the ad group index both match. hashCode
        // hashes the same two fields, so it agrees with equals.
        return o instanceof PeriodKey && ((PeriodKey) o).periodUid.equals(periodUid) && ((PeriodKey) o).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
