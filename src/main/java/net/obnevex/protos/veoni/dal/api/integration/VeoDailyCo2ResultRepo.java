/*
 * Declares the data-access contract for VeoDailyCo2Result records, pairing the entity with its
 * reference and query types through AppEntityRepo and adding nothing else.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDailyCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDailyCo2ResultRef;

import org.springframework.stereotype.Repository;

@Repository
public interface VeoDailyCo2ResultRepo
        extends AppEntityRepo<VeoDailyCo2Result, VeoDailyCo2ResultRef, VeoDailyCo2ResultQuery> {
}
