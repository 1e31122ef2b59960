/*
 * Spring repository bean for VeoDriverCo2Summary whose whole persistence behavior is inherited
 * from JpaAppEntityRepoBase, tied to the JpaVeoDriverCo2Summary entity and reachable through
 * VeoDriverCo2SummaryRepo.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoDriverCo2SummaryRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoDriverCo2Summary;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Summary;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2SummaryQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2SummaryRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoDriverCo2SummaryRepo
        extends JpaAppEntityRepoBase<VeoDriverCo2Summary, VeoDriverCo2SummaryRef, VeoDriverCo2SummaryQuery, JpaVeoDriverCo2Summary>
        implements VeoDriverCo2SummaryRepo {
    /**
     * Hands the base the four class tokens matching its type parameters, in the same order, which
     * it cannot recover from generics at runtime.
     */
    public JpaVeoDriverCo2SummaryRepo() {
        super(VeoDriverCo2Summary.class, VeoDriverCo2SummaryRef.class, VeoDriverCo2SummaryQuery.class, JpaVeoDriverCo2Summary.class);
    }
}
