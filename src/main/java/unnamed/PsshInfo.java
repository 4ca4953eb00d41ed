/*
 * Holder of a UUID, raw bytes and a scheme data array, all fixed at construction.
 */
package unnamed;

import java.util.UUID;

public final class PsshInfo {
    public final byte[] data;
    public final SchemeData[] initData;
    public final UUID uuid;

    public PsshInfo(UUID uuid, byte[] data, SchemeData[] initData) {
        this.uuid = uuid;
        this.data = data;
        this.initData = initData;
    }
}
