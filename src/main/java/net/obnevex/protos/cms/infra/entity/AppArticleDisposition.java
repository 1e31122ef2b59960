/*
 * Domain model of a node in the CMS filing tree. Its naming and tree fields come from
 * AppTreeNameEntity, and it is registered in the CMS module and as a TypeScript model.
 */
package net.obnevex.protos.cms.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;

/**
 * A node of the tree under which articles and pages are filed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = CmsModuleId.NAME)
@TypeScriptModel(CmsModuleId.NAME)
public class AppArticleDisposition extends AppTreeNameEntity {

    /**
     * Returns the reference type that AppArticle.disposition holds, so an article is filed under
     * this node by storing this node's toRef().
     */
    @Override
    public AppArticleDispositionRef toRef() {
        return new AppArticleDispositionRef(this);
    }
}
