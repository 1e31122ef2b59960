package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.Map;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;

/**
 * One app of a family: its limits and prices as properties, and its modules with their level
 * (0 required, 1 recommended, 2 advanced).
 */
@Data
@TypeScriptModel("Core")
public class AppIdInfo {
    private String id;
    private String name;
    private String shortName;
    private String longName;
    private Map<String, String> properties;
    private Map<String, Integer> modules;

    public AppIdRef toRef() {
        return new AppIdRef(id, name);
    }
}
