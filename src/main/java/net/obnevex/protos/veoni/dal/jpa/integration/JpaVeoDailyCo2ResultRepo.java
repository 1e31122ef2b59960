/*
 * Spring repository bean for VeoDailyCo2Result records that adds no behavior of its own: storage,
 * lookup and querying all come from JpaAppEntityRepoBase, bound here to the JpaVeoDailyCo2Result
 * entity and exposed through VeoDailyCo2ResultRepo.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoDailyCo2ResultRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDailyCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDailyCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDailyCo2ResultRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoDailyCo2ResultRepo
        extends JpaAppEntityRepoBase<VeoDailyCo2Result, VeoDailyCo2ResultRef, VeoDailyCo2ResultQuery, JpaVeoDailyCo2Result>
        implements VeoDailyCo2ResultRepo {
    /**
     * Passes the base the runtime class objects for its four generic parameters, in the same
     * order, since erasure hides them at runtime.
     */
    public JpaVeoDailyCo2ResultRepo() {
        super(VeoDailyCo2Result.class, VeoDailyCo2ResultRef.class, VeoDailyCo2ResultQuery.class, JpaVeoDailyCo2Result.class);
    }
}
