package net.obnevex.protos.cms.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel(CmsModuleId.NAME)
@Generated
public class AppPageRef extends AppEntityRef {
    protected AppPageRef(){

    }
    public AppPageRef(String id){
        this(id,null,null,null,null);
    }
    public AppPageRef(String id,String name){
        this(id,name,null,null,null);
    }
    public AppPageRef(String id,String name, String shortName, String longName, String photo) {
        super(id,name,shortName,longName,photo, "AppPage");
    }

    public AppPageRef(AppPage entity){
       super(entity, "AppPage");
    } 

    public static AppPageRef of(String id) {
        return NBlankable.isBlank(id)?null:new AppPageRef(id);
    }

    public static AppPageRef of(AppPage entity) {
        if (entity == null) {
            return null;
        }
        return new AppPageRef(entity);
    }
}
