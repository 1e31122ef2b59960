package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmTaskListTypeRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmTaskListType;
import net.obnevex.protos.itsm.projects.infra.query.ItsmTaskListTypeQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmTaskListTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmTaskListTypeRepo
        extends MongoRepoBase<ItsmTaskListType, ItsmTaskListTypeRef, ItsmTaskListTypeQuery,
        MongoItsmTaskListType>
        implements ItsmTaskListTypeRepo {

    public MongoItsmTaskListTypeRepo() {
        super(ItsmTaskListType.class, ItsmTaskListTypeRef.class, ItsmTaskListTypeQuery.class,
                MongoItsmTaskListType.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmTaskListType, ItsmTaskListTypeRef, ItsmTaskListTypeQuery, MongoItsmTaskListType> queryBuilder(ItsmTaskListTypeQuery q) {
        if (q == null) {
            q = new ItsmTaskListTypeQuery();
        }

        return super.queryBuilder(q);
    }
}
