package net.obnevex.protos.veotaxi.dal.mongodb.repo;

import java.util.List;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiTripRepo;
import net.obnevex.protos.veotaxi.dal.mongodb.entity.MongoVeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoVeoTaxiTripRepo
        extends MongoRepoBase<VeoTaxiTrip, VeoTaxiTripRef, VeoTaxiTripQuery, MongoVeoTaxiTrip>
        implements VeoTaxiTripRepo {


    public MongoVeoTaxiTripRepo() {
        super(VeoTaxiTrip.class, VeoTaxiTripRef.class, VeoTaxiTripQuery.class, MongoVeoTaxiTrip.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<VeoTaxiTrip, VeoTaxiTripRef, VeoTaxiTripQuery, MongoVeoTaxiTrip> queryBuilder(VeoTaxiTripQuery q) {
        if (q == null) {
            q = new VeoTaxiTripQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("driver", q.whereDriver())
                .whereRefQuerySelector("passenger", q.wherePassenger())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereEnumQuerySelector("status", q.whereStatus());
    }

    @Override
    public List<VeoTaxiTrip> findByQuery(VeoTaxiTripQuery q) {
        MongoQueryBuilderWithRepo<VeoTaxiTrip, VeoTaxiTripRef, VeoTaxiTripQuery, MongoVeoTaxiTrip> r = queryBuilder(q);
        return r.getResultList();
    }
}
