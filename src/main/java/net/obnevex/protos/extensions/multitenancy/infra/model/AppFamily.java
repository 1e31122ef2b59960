package net.obnevex.protos.extensions.multitenancy.infra.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;

/**
 * A family of apps (offers of one product) and the datasets a tenant of that family may start with.
 */
@Data
@TypeScriptModel("Core")
public class AppFamily {
    private String id;
    private String name;
    private String shortName;
    private String longName;
    private Map<String, String> properties;
    private List<AppIdInfo> apps;
    private List<AppDataSetRef> datasets;

    public AppFamilyRef toRef() {
        return new AppFamilyRef(id, name);
    }
}
