package net.obnevex.protos.cms.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel(CmsModuleId.NAME)
@Generated
public class AppArticleRef extends AppEntityRef {
    protected AppArticleRef(){

    }
    public AppArticleRef(String id){
        this(id,null,null,null,null);
    }
    public AppArticleRef(String id,String name){
        this(id,name,null,null,null);
    }
    public AppArticleRef(String id,String name, String shortName, String longName, String photo) {
        super(id,name,shortName,longName,photo, "AppArticle");
    }

    public AppArticleRef(AppArticle entity){
       super(entity, "AppArticle");
    } 

    public static AppArticleRef of(String id) {
        return NBlankable.isBlank(id)?null:new AppArticleRef(id);
    }

    public static AppArticleRef of(AppArticle entity) {
        if (entity == null) {
            return null;
        }
        return new AppArticleRef(entity);
    }
}
