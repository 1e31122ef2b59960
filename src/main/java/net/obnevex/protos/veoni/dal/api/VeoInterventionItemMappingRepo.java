package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemMappingQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemMappingRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoInterventionItemMapping; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoInterventionItemMappingRepo
        extends AppEntityRepo<VeoInterventionItemMapping, VeoInterventionItemMappingRef, VeoInterventionItemMappingQuery> {
}
