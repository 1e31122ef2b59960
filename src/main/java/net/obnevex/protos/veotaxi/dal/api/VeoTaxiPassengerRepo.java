package net.obnevex.protos.veotaxi.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiPassengerQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiPassengerRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface VeoTaxiPassengerRepo extends AppEntityRepo<VeoTaxiPassenger, VeoTaxiPassengerRef, VeoTaxiPassengerQuery> {
}
