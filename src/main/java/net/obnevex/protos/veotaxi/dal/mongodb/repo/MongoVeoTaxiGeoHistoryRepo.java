package net.obnevex.protos.veotaxi.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.dal.api.VeoTaxiGeoHistoryRepo;
import net.obnevex.protos.veotaxi.dal.mongodb.entity.MongoVeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiGeoHistoryQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class MongoVeoTaxiGeoHistoryRepo
        extends MongoRepoBase<VeoTaxiGeoHistory, VeoTaxiGeoHistoryRef, VeoTaxiGeoHistoryQuery, MongoVeoTaxiGeoHistory>
        implements VeoTaxiGeoHistoryRepo {


    public MongoVeoTaxiGeoHistoryRepo() {
        super(VeoTaxiGeoHistory.class, VeoTaxiGeoHistoryRef.class, VeoTaxiGeoHistoryQuery.class, MongoVeoTaxiGeoHistory.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<VeoTaxiGeoHistory, VeoTaxiGeoHistoryRef, VeoTaxiGeoHistoryQuery, MongoVeoTaxiGeoHistory> queryBuilder(VeoTaxiGeoHistoryQuery q) {
        if (q == null) {
            q = new VeoTaxiGeoHistoryQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("trip", q.whereTrip())
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereRefQuerySelector("driver", q.whereDriver())
                .whereRefQuerySelector("passenger", q.wherePassenger())
                .whereEnumQuerySelector("tripStatus", q.whereTripStatus())
                .whereBooleanQuerySelector("busy", q.whereBusy());
    }
}
