/*
 * Chooses the candidate with the highest used() counter, filling one volume before the others;
 * ties go to the earliest in list order and an empty list gives null.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class MostUsedFirstFsStoreVolumeSelectStrategy implements FsStoreVolumeSelectStrategy {
    private static final Random RANDOM = new Random();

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
        long bestVal = best.used();
        for (int i = 1; i < count; i++) {
            FsStoreVolume n = volumesList.get(i);
            // Example: used A 0, B 300, C 300 gives B; a volume whose counter cannot be read
            // counts as 0.
            long nVal=n.used();
            if (nVal > bestVal) {
                best = n;
                bestVal = nVal;
            }
        }
        return best;
    }
}
