package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmSoftwareVersionRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmSoftwareVersionRepo
        extends MongoRepoBase<ItsmSoftwareVersion, ItsmSoftwareVersionRef, ItsmSoftwareVersionQuery,
        MongoItsmSoftwareVersion>
        implements ItsmSoftwareVersionRepo {

    public MongoItsmSoftwareVersionRepo() {
        super(ItsmSoftwareVersion.class, ItsmSoftwareVersionRef.class, ItsmSoftwareVersionQuery.class,
                MongoItsmSoftwareVersion.class
        );
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmSoftwareVersion, ItsmSoftwareVersionRef, ItsmSoftwareVersionQuery, MongoItsmSoftwareVersion> queryBuilder(ItsmSoftwareVersionQuery q) {
        if (q == null) {
            q = new ItsmSoftwareVersionQuery();
        }

        return super.queryBuilder(q)
                .whereRefQuerySelector("software", q.whereSoftware());
    }
}
