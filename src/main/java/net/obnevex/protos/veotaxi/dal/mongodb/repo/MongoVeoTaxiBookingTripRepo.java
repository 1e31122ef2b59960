package net.obnevex.protos.veotaxi.dal.mongodb.repo;

import java.util.List;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiBookingTripRepo;
import net.obnevex.protos.veotaxi.dal.mongodb.entity.MongoVeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiBookingTripQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoVeoTaxiBookingTripRepo
        extends MongoRepoBase<VeoTaxiBookingTrip, VeoTaxiBookingTripRef, VeoTaxiBookingTripQuery, MongoVeoTaxiBookingTrip>
        implements VeoTaxiBookingTripRepo {


    public MongoVeoTaxiBookingTripRepo() {
        super(VeoTaxiBookingTrip.class, VeoTaxiBookingTripRef.class, VeoTaxiBookingTripQuery.class, MongoVeoTaxiBookingTrip.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<VeoTaxiBookingTrip, VeoTaxiBookingTripRef, VeoTaxiBookingTripQuery, MongoVeoTaxiBookingTrip> queryBuilder(VeoTaxiBookingTripQuery q) {
        if (q == null) {
            q = new VeoTaxiBookingTripQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("driver", q.whereDriver())
                .whereRefQuerySelector("passenger", q.wherePassenger())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereEnumQuerySelector("status", q.whereStatus());
    }

    @Override
    public List<VeoTaxiBookingTrip> findByQuery(VeoTaxiBookingTripQuery q) {
        MongoQueryBuilderWithRepo<VeoTaxiBookingTrip, VeoTaxiBookingTripRef, VeoTaxiBookingTripQuery, MongoVeoTaxiBookingTrip> r = queryBuilder(q);
        return r.getResultList();
    }
}
