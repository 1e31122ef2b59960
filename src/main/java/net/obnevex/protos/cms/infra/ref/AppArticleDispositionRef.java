package net.obnevex.protos.cms.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel(CmsModuleId.NAME)
@Generated
public class AppArticleDispositionRef extends AppEntityRef {
    protected AppArticleDispositionRef(){

    }
    public AppArticleDispositionRef(String id){
        this(id,null,null,null,null);
    }
    public AppArticleDispositionRef(String id,String name){
        this(id,name,null,null,null);
    }
    public AppArticleDispositionRef(String id,String name, String shortName, String longName, String photo) {
        super(id,name,shortName,longName,photo, "AppArticleDisposition");
    }

    public AppArticleDispositionRef(AppArticleDisposition entity){
       super(entity, "AppArticleDisposition");
    } 

    public static AppArticleDispositionRef of(String id) {
        return NBlankable.isBlank(id)?null:new AppArticleDispositionRef(id);
    }

    public static AppArticleDispositionRef of(AppArticleDisposition entity) {
        if (entity == null) {
            return null;
        }
        return new AppArticleDispositionRef(entity);
    }
}
