/*
 * Chooses a candidate at random, weighted by each volume's getWeight() through RandomSelector,
 * with one shared Random; a single candidate is returned directly and an empty list gives null.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RandomFsStoreVolumeSelectStrategy implements FsStoreVolumeSelectStrategy {
    private static final Random RANDOM = new Random();

    @Override
    public FsStoreVolume selectVolumeToAddTo(long size, List<FsStoreVolume> volumesList, Map<String, FsStoreVolume> volumesMap) {
        if (volumesList.isEmpty()) {
            return null;
        }
        if (volumesList.size() < 2) {
            return volumesList.get(0);
        }
        return RandomSelector.weighted(volumesList, FsStoreVolume::getWeight).next(RANDOM);
    }
}
