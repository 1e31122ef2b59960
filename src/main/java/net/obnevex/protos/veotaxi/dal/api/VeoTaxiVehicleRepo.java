package net.obnevex.protos.veotaxi.dal.api;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;
import net.obnevex.protos.veotaxi.infra.model.VeoTaxiVehiclePos;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiVehicleQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiVehicleRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface VeoTaxiVehicleRepo extends AppEntityRepo<VeoTaxiVehicle, VeoTaxiVehicleRef, VeoTaxiVehicleQuery> {
    public Map<String, VeoTaxiVehiclePos> findPositionsByExternalId();

    long updateVehiclePositions(List<VeoTaxiVehiclePos> all);
}
