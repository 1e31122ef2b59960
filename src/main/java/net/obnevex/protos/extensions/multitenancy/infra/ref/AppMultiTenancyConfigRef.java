package net.obnevex.protos.extensions.multitenancy.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;

@TypeScriptModel("Core")
@Generated
public class AppMultiTenancyConfigRef extends AppEntityRef {
    protected AppMultiTenancyConfigRef() {
        super();
    }
    public AppMultiTenancyConfigRef(String id) {
        this(id,null,null,null,null);
    }
    public AppMultiTenancyConfigRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public AppMultiTenancyConfigRef(String id, String name,
                    String shortName,
                    String longName,
                    String photo) {
        super(id, name,
                shortName,
                longName,
                photo,
                "AppMultiTenancyConfig"
        );
    }

    public AppMultiTenancyConfigRef(AppMultiTenancyConfigBase entity) {
        super(
                entity,
                "AppMultiTenancyConfig"
        );
    }

    public static AppMultiTenancyConfigRef of(String id){
        return NBlankable.isBlank(id)?null:new AppMultiTenancyConfigRef(id);
    }

    public static AppMultiTenancyConfigRef of(AppMultiTenancyConfigBase entity){
        if(entity==null){
            return null;
        }
        return new AppMultiTenancyConfigRef(entity);
    }
}
