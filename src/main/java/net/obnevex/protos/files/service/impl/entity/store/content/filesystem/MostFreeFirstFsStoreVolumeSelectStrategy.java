/*
 * Chooses the candidate with the greatest available() space; ties keep the earlier volume in list
 * order, because only a strictly larger value replaces the best. An empty list gives null.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.List;
import java.util.Map;

public class MostFreeFirstFsStoreVolumeSelectStrategy implements FsStoreVolumeSelectStrategy {

    @Override
    public FsStoreVolume selectVolumeToAddTo(long size, List<FsStoreVolume> volumesList, Map<String, FsStoreVolume> volumesMap) {
        if (volumesList.isEmpty()) {
            return null;
        }
        int count = volumesList.size();
        if (count < 2) {
            return volumesList.get(0);
        }
        FsStoreVolume best = volumesList.get(0);
        long bestVal = best.available();
        // Example: A 5 GB, B 8 GB, C 8 GB gives B.
        for (int i = 1; i < count; i++) {
            FsStoreVolume n = volumesList.get(i);
            long nVal=n.available();
            if (nVal > bestVal) {
                best = n;
                bestVal = nVal;
            }
        }
        return best;
    }
}
