/*
 * Chooses the first id in a preference list that names one of the candidate volumes, and otherwise
 * the first candidate in list order.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class OrderedFsStoreVolumeSelectStrategy implements FsStoreVolumeSelectStrategy {
    private List<String> order;

    /**
     * Splits on ';' or ',', trims each piece, drops empty ones and removes duplicates keeping the
     * first; null gives an empty order. Example: "b; a,,b" becomes [b, a].
     */
    public OrderedFsStoreVolumeSelectStrategy(String order){
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if(order!=null) {
            for (String s : order.split("[;,]")) {
                s = s.trim();
                if(s.length()>0) {
                    set.add(s);
                }
            }
        }
        this.order=new ArrayList<>(set);
    }

    /**
     * The given list is kept by reference, so later changes made by the caller affect selection.
     */
    public OrderedFsStoreVolumeSelectStrategy(List<String> order) {
        if(order==null){
            this.order=new ArrayList<>();
        }else {
            this.order = order;
        }
    }

    @Override
    public FsStoreVolume selectVolumeToAddTo(long size, List<FsStoreVolume> volumesList, Map<String, FsStoreVolume> volumesMap) {
        if (volumesList.isEmpty()) {
            return null;
        }
        if (volumesList.size() < 2) {
            return volumesList.get(0);
        }
        // Ids missing from the candidates, for example volumes lacking space, are skipped.
        for (String s : order) {
            FsStoreVolume v = volumesMap.get(s);
            if(v!=null){
                return v;
            }
        }
        return volumesList.get(0);
    }
}
