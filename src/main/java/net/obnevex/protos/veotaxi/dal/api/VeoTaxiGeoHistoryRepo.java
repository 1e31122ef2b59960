package net.obnevex.protos.veotaxi.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiGeoHistoryQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiGeoHistoryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface VeoTaxiGeoHistoryRepo extends AppEntityRepo<VeoTaxiGeoHistory, VeoTaxiGeoHistoryRef, VeoTaxiGeoHistoryQuery> {
}
