package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.query.VeoInterventionQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoIntervention; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoInterventionRepo
        extends AppEntityRepo<VeoIntervention, VeoInterventionRef, VeoInterventionQuery> {
}
