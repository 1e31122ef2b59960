package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardManufacturer;
import net.obnevex.protos.veoni.infra.query.VeoSimCardManufacturerQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardManufacturerRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSimCardManufacturer; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSimCardManufacturerRepo
        extends AppEntityRepo<VeoSimCardManufacturer, VeoSimCardManufacturerRef, VeoSimCardManufacturerQuery> {
}
