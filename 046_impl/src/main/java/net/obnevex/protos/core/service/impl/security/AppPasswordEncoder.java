package net.obnevex.protos.core.service.impl.security;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.service.api.security.AppPasswordEncoderComponent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppPasswordEncoder {
    /**
     * Used for a null name or any name no registered component reports.
     */
    private final AppPasswordEncoderComponent defaultPasswordEncoder =new  AppPasswordEncoderComponentBCrypt();
    @Autowired
    private List<AppPasswordEncoderComponent> allPasswordEncoders;
    private Map<String, AppPasswordEncoderComponent> allPasswordEncodersByName;

    /**
     * The name map is built from the injected components on first call. If two components report
     * the same name, the later one in the list replaces the earlier.
     */
    public AppPasswordEncoderComponent getPasswordEncoder(String name) {
        if (allPasswordEncodersByName == null) {
            allPasswordEncodersByName = new HashMap<>();
            for (AppPasswordEncoderComponent component : allPasswordEncoders) {
                allPasswordEncodersByName.put(component.getName(), component);
            }
        }
        AppPasswordEncoderComponent encoder=allPasswordEncodersByName.get(name);
        if(encoder!=null){
            return encoder;
        }
        return defaultPasswordEncoder;
    }
}
