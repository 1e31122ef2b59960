package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSubscriptionUser;
import net.obnevex.protos.veoni.infra.query.VeoSubscriptionUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionUserRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSubscriptionUser; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSubscriptionUserRepo
        extends AppEntityRepo<VeoSubscriptionUser, VeoSubscriptionUserRef, VeoSubscriptionUserQuery> {
}
