package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.entity.AppUserGroupEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;

/**
 * Represent a reference of AppUserGroupEntity.
 */
@Generated
@GeneratorKeep
@TypeScriptModel("Core")
public class AppUserGroupRef extends AppEntityRef {
    protected AppUserGroupRef(){
    }

    public AppUserGroupRef(String id) {
        this(id,null,null,null,null);
    }

    public AppUserGroupRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public AppUserGroupRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName,longName,photo,"AppUserGroup");
    }

    public AppUserGroupRef(AppUserGroupEntity entity){
        super(entity,"AppUserGroup");
    }

    public AppUserGroupRef(AppUserGroupDto entity){
        super(entity,"AppUserGroup");
    }

    public AppUserGroupRef(AppUserGroupRef entity){
        super(entity,"AppUserGroup");
    }

    public static AppUserGroupRef of(String id) {
        return NBlankable.isBlank(id)?null:new AppUserGroupRef(id);
    }

    public static AppUserGroupRef of(AppUserGroupEntity entity){
        if(entity==null){
            return null;
        }
        return new AppUserGroupRef(entity);
    }

}
