package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2ResultRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoVehicleCo2Result; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoVehicleCo2ResultRepo
        extends AppEntityRepo<VeoVehicleCo2Result, VeoVehicleCo2ResultRef, VeoVehicleCo2ResultQuery> {
}
