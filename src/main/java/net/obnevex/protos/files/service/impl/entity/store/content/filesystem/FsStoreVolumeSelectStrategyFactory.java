/*
 * Maps a configured strategy name to a FsStoreVolumeSelectStrategy: a blank or missing name yields
 * the random strategy, aliases share implementations, and "ordered:" followed by ids gives an
 * ordered strategy with that preference list. Unknown names throw IllegalArgumentException.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.modules.files.service.impl.entity.FsFileManagerConfiguration;

public class FsStoreVolumeSelectStrategyFactory {
    public static FsStoreVolumeSelectStrategy create(FsFileManagerConfiguration.Env env){
        String name = NStringUtils.trimToNull(env.getProperty(""));
        if(NBlankable.isBlank(name)){
            name ="default";
        }
        // Names are matched exactly and case-sensitively after trimming.
        switch (name){
            case "most-used":
            case "prefer-used":{
                return new MostUsedFirstFsStoreVolumeSelectStrategy();
            }
            case "most-free":
            case "prefer-free":{
                return new MostFreeFirstFsStoreVolumeSelectStrategy();
            }
            case "random":
            case "default":{
                return new RandomFsStoreVolumeSelectStrategy();
            }
            case "ordered":{
                // An empty order makes the ordered strategy fall back to the first candidate.
                return new OrderedFsStoreVolumeSelectStrategy("");
            }
            default:{
                // Example: "ordered:b,a" prefers volume b, then a.
                if (name.startsWith("ordered:")) {
                    return new OrderedFsStoreVolumeSelectStrategy(name.substring("ordered:".length()));
                }
                throw new IllegalArgumentException("unsupported strategy "+name);
            }
        }
    }
}
