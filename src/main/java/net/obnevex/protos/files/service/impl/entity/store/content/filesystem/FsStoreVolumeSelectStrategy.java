/*
 * Picks the volume to receive new content of the given size from candidates passed both as a list
 * and as a map by id.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.List;
import java.util.Map;

public interface FsStoreVolumeSelectStrategy {
    FsStoreVolume selectVolumeToAddTo(long size, List<FsStoreVolume>  volumesList, Map<String, FsStoreVolume>  volumesMap);
}
