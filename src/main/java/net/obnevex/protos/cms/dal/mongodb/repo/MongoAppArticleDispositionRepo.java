package net.obnevex.protos.cms.dal.mongodb.repo;

import net.obnevex.protos.cms.dal.api.AppArticleDispositionRepo;
import net.obnevex.protos.cms.dal.mongodb.entity.MongoAppArticleDisposition;
import net.obnevex.protos.cms.infra.entity.AppArticleDisposition;
import net.obnevex.protos.cms.infra.query.AppArticleDispositionQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleDispositionRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppArticleDispositionRepo extends MongoRepoBase<AppArticleDisposition, AppArticleDispositionRef
        , AppArticleDispositionQuery, MongoAppArticleDisposition>
        implements AppArticleDispositionRepo {

    public MongoAppArticleDispositionRepo() {
        super(AppArticleDisposition.class,AppArticleDispositionRef.class,AppArticleDispositionQuery.class,MongoAppArticleDisposition.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppArticleDisposition, AppArticleDispositionRef, AppArticleDispositionQuery, MongoAppArticleDisposition> queryBuilder(AppArticleDispositionQuery q) {
        if (q == null) {
            q = new AppArticleDispositionQuery();
        }
        return super.queryBuilder(q);
    }

}
