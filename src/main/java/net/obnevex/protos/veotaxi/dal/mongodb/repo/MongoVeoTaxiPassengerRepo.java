package net.obnevex.protos.veotaxi.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiPassengerRepo;
import net.obnevex.protos.veotaxi.dal.mongodb.entity.MongoVeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoVeoTaxiPassengerRepo
        extends MongoRepoBase<VeoTaxiPassenger, VeoTaxiPassengerRef, VeoTaxiPassengerQuery, MongoVeoTaxiPassenger>
        implements VeoTaxiPassengerRepo {


    public MongoVeoTaxiPassengerRepo() {
        super(VeoTaxiPassenger.class, VeoTaxiPassengerRef.class, VeoTaxiPassengerQuery.class, MongoVeoTaxiPassenger.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<VeoTaxiPassenger, VeoTaxiPassengerRef, VeoTaxiPassengerQuery, MongoVeoTaxiPassenger> queryBuilder(VeoTaxiPassengerQuery q) {
        if (q == null) {
            q = new VeoTaxiPassengerQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("identity", q.whereIdentity())
                .whereRefQuerySelector("user", q.whereUser());
    }

}
