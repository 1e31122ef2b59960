package net.obnevex.protos.veotaxi.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiBookingTripQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiBookingTripRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface VeoTaxiBookingTripRepo extends AppEntityRepo<VeoTaxiBookingTrip, VeoTaxiBookingTripRef, VeoTaxiBookingTripQuery> {
}
