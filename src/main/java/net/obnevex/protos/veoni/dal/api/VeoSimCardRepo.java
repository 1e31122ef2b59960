package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCard;
import net.obnevex.protos.veoni.infra.query.VeoSimCardQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSimCard; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSimCardRepo
        extends AppEntityRepo<VeoSimCard, VeoSimCardRef, VeoSimCardQuery> {
}
