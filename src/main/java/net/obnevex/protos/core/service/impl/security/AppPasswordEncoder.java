/*
 * Picks a password encoder by name from the encoder components Spring injects. On first use it
 * builds a name-to-encoder map. Unknown names fall back to a default encoder created with this
 * object.
 */
package net.obnevex.protos.core.service.impl.security;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppPasswordEncoder {
    private final AppPasswordEncoderComponent defaultPasswordEncoder =new  AppPasswordEncoderComponentBCrypt();
    @Autowired
    private List<AppPasswordEncoderComponent> allPasswordEncoders;
    /**
     * Built lazily on the first lookup. `volatile` makes the finished map visible to other
     * threads. Concurrent first calls may each build one from the same list, and the last write is
     * kept.
     */
    private volatile Map<String, AppPasswordEncoderComponent> allPasswordEncodersByName;

    public AppPasswordEncoderComponent getPasswordEncoder(String name) {
        Map<String, AppPasswordEncoderComponent> byName = allPasswordEncodersByName;
        if (byName == null) {
            byName = new HashMap<>();
            for (AppPasswordEncoderComponent component : allPasswordEncoders) {
                // When two components report the same name, the one later in the injected list
                // replaces the earlier one.
                byName.put(component.getName(), component);
            }
            allPasswordEncodersByName = byName;
        }
        AppPasswordEncoderComponent encoder=byName.get(name);
        if(encoder!=null){
            return encoder;
        }
        // Returned for any name absent from the map, including null, so callers always get an
        // encoder.
        return defaultPasswordEncoder;
    }
}
