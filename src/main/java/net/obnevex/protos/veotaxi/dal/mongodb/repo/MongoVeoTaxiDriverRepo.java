package net.obnevex.protos.veotaxi.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiDriverRepo;
import net.obnevex.protos.veotaxi.dal.mongodb.entity.MongoVeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoVeoTaxiDriverRepo
        extends MongoRepoBase<VeoTaxiDriver, VeoTaxiDriverRef, VeoTaxiDriverQuery, MongoVeoTaxiDriver>
        implements VeoTaxiDriverRepo {


    public MongoVeoTaxiDriverRepo() {
        super(VeoTaxiDriver.class, VeoTaxiDriverRef.class, VeoTaxiDriverQuery.class, MongoVeoTaxiDriver.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<VeoTaxiDriver, VeoTaxiDriverRef, VeoTaxiDriverQuery, MongoVeoTaxiDriver> queryBuilder(VeoTaxiDriverQuery q) {
        if (q == null) {
            q = new VeoTaxiDriverQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("user", q.whereUser())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereRefQuerySelector("trip", q.whereTrip())
                .whereRefQuerySelector("identity", q.whereIdentity());
    }
}
