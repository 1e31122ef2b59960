package net.obnevex.protos.veotaxi.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.query.VeoTaxiDriverQuery;
import net.obnevex.protos.veotaxi.infra.ref.VeoTaxiDriverRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface VeoTaxiDriverRepo extends AppEntityRepo<VeoTaxiDriver, VeoTaxiDriverRef, VeoTaxiDriverQuery> {
}
