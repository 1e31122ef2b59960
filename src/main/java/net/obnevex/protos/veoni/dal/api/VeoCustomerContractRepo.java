package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContract;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoCustomerContract; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoCustomerContractRepo
        extends AppEntityRepo<VeoCustomerContract, VeoCustomerContractRef, VeoCustomerContractQuery> {
}
