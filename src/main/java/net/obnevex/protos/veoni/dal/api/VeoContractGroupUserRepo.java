package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoContractGroupUser; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoContractGroupUserRepo
        extends AppEntityRepo<VeoContractGroupUser, VeoContractGroupUserRef, VeoContractGroupUserQuery> {
}
