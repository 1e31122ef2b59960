package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoFurniture;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoFurniture; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoFurnitureRepo
        extends AppEntityRepo<VeoFurniture, VeoFurnitureRef, VeoFurnitureQuery> {
}
