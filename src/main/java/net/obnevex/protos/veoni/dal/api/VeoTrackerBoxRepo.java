package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoTrackerBox; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoTrackerBoxRepo
        extends AppEntityRepo<VeoTrackerBox, VeoTrackerBoxRef, VeoTrackerBoxQuery> {
}
