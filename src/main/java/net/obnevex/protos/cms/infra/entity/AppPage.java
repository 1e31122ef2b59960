/*
 * Defines the page entity, which holds a disposition reference and a URL name and converts itself
 * into an AppPageRef.
 */
package net.obnevex.protos.cms.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;

/**
 * Equality and hash code cover the inherited fields plus disposition and urlName.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = CmsModuleId.NAME)
@TypeScriptModel(CmsModuleId.NAME)
@UniqueName
public class AppPage extends AppEntity {

    private AppArticleDispositionRef disposition;

    private String urlName;

    /**
     * Builds a new reference from this page on every call.
     */
    @Override
    public AppPageRef toRef(){
        return new AppPageRef(this);
    }
}
