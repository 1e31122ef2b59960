/*
 * Spring repository for VeoDriverCo2Result that takes its persistence from JpaAppEntityRepoBase,
 * mapped to the JpaVeoDriverCo2Result entity and published as VeoDriverCo2ResultRepo.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import java.util.List;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoDriverCo2ResultRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2ResultRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoDriverCo2ResultRepo
        extends JpaAppEntityRepoBase<VeoDriverCo2Result, VeoDriverCo2ResultRef, VeoDriverCo2ResultQuery, JpaVeoDriverCo2Result>
        implements VeoDriverCo2ResultRepo {
    /**
     * Supplies the domain, reference, query and JPA entity classes in the order of the generic
     * parameters, so the base can work with these types at runtime despite erasure.
     */
    public JpaVeoDriverCo2ResultRepo() {
        super(VeoDriverCo2Result.class, VeoDriverCo2ResultRef.class, VeoDriverCo2ResultQuery.class, JpaVeoDriverCo2Result.class);
    }



    public List<VeoDriverCo2Result> findAll() {
        return List.of();
    }
}
