/*
 * Identifies stored content by digest bytes, an index and a volume name. toString writes
 * "volume:hexdigest:hexindex", which parse reads back. parse also accepts
 * "volume:hexdigest/hexindex". equals and hashCode cover all three parts and compare the digest by
 * content.
 */
package net.obnevex.protos.modules.files.service.impl.entity.store.content;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.modules.files.service.impl.util.HexUtils;
import net.obnevex.protos.modules.files.service.impl.util.Utils;

public final class DigestStoreId {
    private final byte[] digest;
    private final int index;
    private final String volume;

    public DigestStoreId(byte[] digest, int index, String volume) {
        this.digest = digest;
        this.index = index;
        this.volume = volume;
    }

    /**
     * Only the digest goes into the path, so ids that differ only in index or volume map to the
     * same relative path.
     */
    public String asPath() {
        return Utils.storeIdToPath(HexUtils.toHexString(digest));
    }

    /**
     * Null or blank input throws. "v1:ab12:1f" splits into three parts: volume v1, the digest from
     * "ab12", and index 0x1f = 31. "v1:ab12/a" takes the second form, giving index 10. That form
     * rejects index 0, and its slash must have at least one character before it.
     */
    public static DigestStoreId parse(String storeIdString) {
        storeIdString = NStringUtils.stripToNull(storeIdString);
        if (storeIdString != null) {
            List<String> parts = NStringUtils.split(storeIdString, ":");
            if (parts.size() == 3) {
                byte[] bytes = HexUtils.fromHexString(parts.get(1));
                int index;
                try {
                    // Base 16 mirrors Integer.toHexString in toString, so a parsed id prints back
                    // to the same index text.
                    index = Integer.parseInt(parts.get(2), 16);
                } catch (Exception ex) {
                    throw new IllegalArgumentException("invalid store id : " + storeIdString);
                }
                return new DigestStoreId(
                        bytes, index, parts.get(0)
                );
            }
            int colon = storeIdString.indexOf(':');
            if (colon > 0) {
                String volumeId = storeIdString.substring(0, colon);
                storeIdString = storeIdString.substring(colon + 1);
                int slash = storeIdString.lastIndexOf('/');
                if (slash > 0) {
                    String v = storeIdString.substring(slash + 1);
                    // A malformed index here throws NumberFormatException, which is itself an
                    // IllegalArgumentException, so callers see one exception type.
                    int x = Integer.parseInt(v, 16);
                    if (x > 0) {
                        byte[] bytes = HexUtils.fromHexString(storeIdString.substring(0, slash));
                        return new DigestStoreId(bytes, x, volumeId);
                    }
                }
            }
        }
        throw new IllegalArgumentException("invalid store id : " + storeIdString);
    }

    public byte[] getDigest() {
        return digest;
    }

    public int getIndex() {
        return index;
    }

    public String getVolume() {
        return volume;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(index);
        // Arrays.hashCode follows the array contents, which keeps hashCode consistent with the
        // Arrays.equals check in equals.
        result = 31 * result + Arrays.hashCode(digest);
        result = 31 * result + volume.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DigestStoreId that = (DigestStoreId) o;
        return index == that.index && Objects.equals(volume, that.volume) && Arrays.equals(digest, that.digest);
    }

    @Override
    public String toString() {
        return volume + ":" + HexUtils.toHexString(digest) + ":" + Integer.toHexString(index);
    }
}
