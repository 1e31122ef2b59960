/*
 * Answers property lookups from a map loaded lazily on the first call by a new cascade config,
 * then reused for every later key.
 */
package net.obnevex.protos.core.infra.util;

import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.config.ProtosCascadeConfig;

public class PreSpringAppProperties implements AppProperties {
    private Map<String,String> preBootProps;

    @Override
    public NOptional<String> getProperty(String key) {
        if(preBootProps==null) {
            ProtosCascadeConfig cc = new ProtosCascadeConfig();
            preBootProps=cc.getPreBootProps();
        }
        // A missing key makes get return null, which is wrapped with the key name.
        return NOptional.ofNamed(preBootProps.get(key),key);
    }
}
