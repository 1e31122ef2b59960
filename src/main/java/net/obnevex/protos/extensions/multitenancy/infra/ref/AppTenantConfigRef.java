package net.obnevex.protos.extensions.multitenancy.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;

@TypeScriptModel("Core")
@Generated
public class AppTenantConfigRef extends AppEntityRef {
    protected AppTenantConfigRef() {
        super();
    }
    public AppTenantConfigRef(String id) {
        this(id,null,null,null,null);
    }
    public AppTenantConfigRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public AppTenantConfigRef(String id, String name,
                    String shortName,
                    String longName,
                    String photo) {
        super(id, name,
                shortName,
                longName,
                photo,
                "AppTenantConfig"
        );
    }

    public AppTenantConfigRef(AppTenantConfigBase entity) {
        super(
                entity,
                "AppTenantConfig"
        );
    }

    public static AppTenantConfigRef of(String id){
        return NBlankable.isBlank(id)?null:new AppTenantConfigRef(id);
    }

    public static AppTenantConfigRef of(AppTenantConfigBase entity){
        if(entity==null){
            return null;
        }
        return new AppTenantConfigRef(entity);
    }
}
