/*
 * Defines the repository contract for VeoDriverCo2Result records on top of AppEntityRepo, with one
 * extra declaration, findAll, which returns a List.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import java.util.List;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2ResultRef;

import org.springframework.stereotype.Repository;

@Repository
public interface VeoDriverCo2ResultRepo
        extends AppEntityRepo<VeoDriverCo2Result, VeoDriverCo2ResultRef, VeoDriverCo2ResultQuery> {

    /**
     * A List result lets callers index and size the records without converting them.
     */
    List<VeoDriverCo2Result> findAll();
}
