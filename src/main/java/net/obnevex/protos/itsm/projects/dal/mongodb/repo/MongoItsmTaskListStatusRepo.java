package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListStatusRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListStatus;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListStatusQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmTaskListStatusRepo
        extends MongoRepoBase<ItsmTaskListStatus, ItsmTaskListStatusRef, ItsmTaskListStatusQuery,
        MongoItsmTaskListStatus>
        implements ItsmTaskListStatusRepo {

    public MongoItsmTaskListStatusRepo() {
        super(ItsmTaskListStatus.class, ItsmTaskListStatusRef.class, ItsmTaskListStatusQuery.class,
                MongoItsmTaskListStatus.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmTaskListStatus, ItsmTaskListStatusRef, ItsmTaskListStatusQuery, MongoItsmTaskListStatus> queryBuilder(ItsmTaskListStatusQuery q) {
        if (q == null) {
            q = new ItsmTaskListStatusQuery();
        }

        return super.queryBuilder(q);
    }
}
