package net.obnevex.protos.cms.dal.mongodb.repo;

import net.obnevex.protos.cms.dal.api.AppPageRepo;
import net.obnevex.protos.cms.dal.mongodb.entity.MongoAppPage;
import net.obnevex.protos.cms.infra.entity.AppPage;
import net.obnevex.protos.cms.infra.query.AppPageQuery;
import net.obnevex.protos.cms.infra.ref.AppPageRef;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppPageRepo extends MongoRepoBase<AppPage, AppPageRef
        , AppPageQuery, MongoAppPage>
        implements AppPageRepo {

    public MongoAppPageRepo() {
        super(AppPage.class,AppPageRef.class,AppPageQuery.class,MongoAppPage.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppPage, AppPageRef, AppPageQuery, MongoAppPage> queryBuilder(AppPageQuery q) {
        if (q == null) {
            q = new AppPageQuery();
        }
        return super.queryBuilder(q);
    }

}
