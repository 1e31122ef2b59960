package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractVehicle;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractVehicleQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractVehicleRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoCustomerContractVehicle; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoCustomerContractVehicleRepo
        extends AppEntityRepo<VeoCustomerContractVehicle, VeoCustomerContractVehicleRef, VeoCustomerContractVehicleQuery> {
}
