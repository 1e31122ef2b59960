package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoCustomerContractUser; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoCustomerContractUserRepo
        extends AppEntityRepo<VeoCustomerContractUser, VeoCustomerContractUserRef, VeoCustomerContractUserQuery> {
}
