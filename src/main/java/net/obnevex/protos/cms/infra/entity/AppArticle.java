/*
 * Domain model of a CMS article; the JPA and Mongo forms mirror its disposition and files fields.
 * It is registered as a persistent entity of the CMS module and exported as a TypeScript model.
 */
package net.obnevex.protos.cms.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.cms.infra.CmsModuleId;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.extensions.share.infra.FsContentFile;

/**
 * An article of the CMS, filed under a disposition like a page, with its attached files.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = CmsModuleId.NAME)
@TypeScriptModel(CmsModuleId.NAME)
public class AppArticle extends AppEntity {

    private AppArticleDispositionRef disposition;

    private List<FsContentFile> files;

    /**
     * Builds the AppArticleRef that other entities store to point at this article, created from
     * this entity's own fields.
     */
    @Override
    public AppArticleRef toRef() {
        return new AppArticleRef(this);
    }
}
