/*
 * Identifies a stored item by digest bytes, a numeric index and a volume name, and converts that
 * triple to and from strings. toString writes volume:hex-digest:hex-index, which parse reads back;
 * parse also accepts volume:hex-digest/hex-index. asPath maps only the digest to a storage path,
 * so every index of one digest shares that path.
 */
package net.obnevex.protos.files.service.impl.entity.store.content;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.files.service.impl.util.HexUtils;
import net.obnevex.protos.files.service.impl.util.Utils;

public final class DigestStoreId {
    private final byte[] digest;
    private final int index;
    private final String volume;

    public DigestStoreId(byte[] digest, int index, String volume) {
        this.digest = digest;
        this.index = index;
        this.volume = volume;
    }

    public String asPath() {
        return Utils.storeIdToPath(HexUtils.toHexString(digest));
    }

    /**
     * After trimming, two forms are accepted: three colon-separated parts, so "v1:ab12:1f" gives
     * volume v1 and index 31, or a volume, a colon, the digest hex, a slash and a hex index that
     * must be above zero. Null, blank or other input throws IllegalArgumentException, and a
     * non-hex index in the slash form also ends as one, since NumberFormatException is a subclass.
     */
    public static DigestStoreId parse(String storeIdString) {
        storeIdString = NStringUtils.trimToNull(storeIdString);
        if (storeIdString != null) {
            List<String> parts = NStringUtils.split(storeIdString, ":");
            if (parts.size() == 3) {
                byte[] bytes = HexUtils.fromHexString(parts.get(1));
                int index;
                try {
                    index = Integer.parseInt(parts.get(2), 16);
                } catch (Exception ex) {
                    throw new IllegalArgumentException("invalid store id : " + storeIdString);
                }
                return new DigestStoreId(bytes, index, parts.get(0));
            }
            int colon = storeIdString.indexOf(':');
            // colon > 0 requires a non-empty volume before the first colon, and slash > 0 below
            // requires a non-empty digest part.
            if (colon > 0) {
                String volume = storeIdString.substring(0, colon);
                storeIdString = storeIdString.substring(colon + 1);
                int slash = storeIdString.lastIndexOf('/');
                if (slash > 0) {
                    int index = Integer.parseInt(storeIdString.substring(slash + 1), 16);
                    if (index > 0) {
                        byte[] bytes = HexUtils.fromHexString(storeIdString.substring(0, slash));
                        return new DigestStoreId(bytes, index, volume);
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
        // Hashes the same three fields that equals compares, using content-based array hashing so
        // equal digest bytes give equal hashes.
        int result = Objects.hash(index);
        result = 31 * result + Arrays.hashCode(digest);
        result = 31 * result + (volume.hashCode());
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
