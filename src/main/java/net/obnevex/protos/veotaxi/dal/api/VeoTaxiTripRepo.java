package net.obnevex.protos.veotaxi.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiTripQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiTripRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface VeoTaxiTripRepo extends AppEntityRepo<VeoTaxiTrip, VeoTaxiTripRef, VeoTaxiTripQuery> {
}
