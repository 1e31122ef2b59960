package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskList;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmTaskListRepo
        extends MongoRepoBase<ItsmTaskList, ItsmTaskListRef, ItsmTaskListQuery,
        MongoItsmTaskList>
        implements ItsmTaskListRepo {

    public MongoItsmTaskListRepo() {
        super(ItsmTaskList.class, ItsmTaskListRef.class, ItsmTaskListQuery.class,
                MongoItsmTaskList.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmTaskList, ItsmTaskListRef, ItsmTaskListQuery, MongoItsmTaskList> queryBuilder(ItsmTaskListQuery q) {
        if (q == null) {
            q = new ItsmTaskListQuery();
        }

        return super.queryBuilder(q);
    }
}
