/*
 * Spring repository for VeoLocationVisit records, with every operation inherited from
 * JpaAppEntityRepoBase, mapped to the JpaVeoLocationVisit entity and offered as
 * VeoLocationVisitRepo.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoLocationVisitRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoLocationVisit;
import net.obnevex.protos.veoni.infra.entity.integration.VeoLocationVisit;
import net.obnevex.protos.veoni.infra.query.VeoLocationVisitQuery;
import net.obnevex.protos.veoni.infra.ref.VeoLocationVisitRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoLocationVisitRepo
        extends JpaAppEntityRepoBase<VeoLocationVisit, VeoLocationVisitRef, VeoLocationVisitQuery, JpaVeoLocationVisit>
        implements VeoLocationVisitRepo {
    /**
     * Gives the base the runtime classes for domain type, reference, query and JPA entity, in the
     * order of the generic parameters.
     */
    public JpaVeoLocationVisitRepo() {
        super(VeoLocationVisit.class, VeoLocationVisitRef.class, VeoLocationVisitQuery.class,JpaVeoLocationVisit.class);
    }
}
