package net.obnevex.protos.cms.dal.mongodb.repo;

import net.obnevex.protos.cms.dal.api.AppArticleRepo;
import net.obnevex.protos.cms.dal.mongodb.entity.MongoAppArticle;
import net.obnevex.protos.cms.infra.entity.AppArticle;
import net.obnevex.protos.cms.infra.query.AppArticleQuery;
import net.obnevex.protos.cms.infra.ref.AppArticleRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppArticleRepo extends MongoRepoBase<AppArticle, AppArticleRef
        , AppArticleQuery, MongoAppArticle>
        implements AppArticleRepo {

    public MongoAppArticleRepo() {
        super(AppArticle.class,AppArticleRef.class,AppArticleQuery.class,MongoAppArticle.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppArticle, AppArticleRef, AppArticleQuery, MongoAppArticle> queryBuilder(AppArticleQuery q) {
        if (q == null) {
            q = new AppArticleQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("disposition", q.whereDisposition());
    }

}
