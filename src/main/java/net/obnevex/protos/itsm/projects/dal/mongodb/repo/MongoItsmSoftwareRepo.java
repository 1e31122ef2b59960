package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmSoftwareRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmSoftwareRepo
        extends MongoRepoBase<ItsmSoftware, ItsmSoftwareRef, ItsmSoftwareQuery,
        MongoItsmSoftware>
        implements ItsmSoftwareRepo {

    public MongoItsmSoftwareRepo() {
        super(ItsmSoftware.class, ItsmSoftwareRef.class, ItsmSoftwareQuery.class,
                MongoItsmSoftware.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmSoftware, ItsmSoftwareRef, ItsmSoftwareQuery, MongoItsmSoftware> queryBuilder(ItsmSoftwareQuery q) {
        if (q == null) {
            q = new ItsmSoftwareQuery();
        }

        return super.queryBuilder(q);
    }
}
