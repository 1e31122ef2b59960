/*
 * Finds articles filed under a disposition, optionally widening the match to that disposition's
 * direct children and optionally keeping deleted articles. One method builds an article query, may
 * add child dispositions looked up through the disposition repository, then runs the query against
 * the article repository.
 */
package net.obnevex.protos.cms.service.impl.entity;

import java.util.List;

import net.obnevex.protos.cms.dal.api.AppArticleDispositionRepo;
import net.obnevex.protos.cms.dal.api.AppArticleRepo;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.infra.decorator.AppService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.GeneratorUpdate;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.impl.util.AppQueryUtils;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Cms module service whose queries span both the article and the disposition repositories. The
 * per-entity services each cover a single entity.
 */
@ForModule("Cms")
@AppService
@GeneratorUpdate
@GeneratorForce
public class AppCMSService {
    @Autowired
    private AppArticleRepo articleRepo;
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppArticleDispositionRepo dispositionRepo;


    @GeneratorKeep
    public List<AppArticle> findArticlesByDisposition(String dispositionId, boolean tree, boolean activeOnly) {
        // The requested disposition is included first, so it is matched whatever the flags; with
        // tree set and children c1 and c2, the include list becomes the id, c1, c2.
        AppArticleQuery query = new AppArticleQuery().whereDisposition().include(AppArticleDispositionRef.of(dispositionId)).end();
        if (tree) {
            // Only one level is added: dispositions whose parent id equals the given id, not their
            // own children.
            dispositionRepo.findByQuery(AppQueryUtils.validateQuery(
                    new AppArticleDispositionQuery().whereParentId().is(dispositionId),
                    AppArticleDispositionQuery::new
            )).forEach(d -> query.whereDisposition().include(d.toRef()));
        }
        if (!activeOnly) {
            // Resetting the deleted condition stops it from restricting results, so deleted
            // articles come back too.
            query.whereDeleted().reset();
        }
        return articleRepo.findByQuery(query);
    }


}
