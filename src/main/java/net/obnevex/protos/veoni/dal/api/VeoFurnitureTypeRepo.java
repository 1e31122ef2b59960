package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureTypeRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoFurnitureType; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoFurnitureTypeRepo
        extends AppEntityRepo<VeoFurnitureType, VeoFurnitureTypeRef, VeoFurnitureTypeQuery> {
}
