package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoContractGroup; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoContractGroupRepo
        extends AppEntityRepo<VeoContractGroup, VeoContractGroupRef, VeoContractGroupQuery> {
}
