/*
 * Persists intervention claims through a generic JPA repository base, which the constructor
 * configures with the domain, reference, query and JPA entity classes. toJpa extends the base
 * mapping so every entity it returns carries an id, and queryBuilder extends the base query
 * builder with filters on the claim and intervention references.
 */
package net.obnevex.protos.veoni.dal.jpa.repo;

import java.util.UUID;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoInterventionClaimRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoInterventionClaim;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;
import net.obnevex.protos.veoni.infra.query.VeoInterventionClaimQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionClaimRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoInterventionClaimRepo extends JpaAppEntityRepoBase<VeoInterventionClaim, VeoInterventionClaimRef, VeoInterventionClaimQuery,
        JpaVeoInterventionClaim> implements VeoInterventionClaimRepo {

    public JpaVeoInterventionClaimRepo() {
        // The four class tokens are passed in the same order as the generic parameters of the base
        // class.
        super(VeoInterventionClaim.class, VeoInterventionClaimRef.class, VeoInterventionClaimQuery.class, JpaVeoInterventionClaim.class);
    }

    @Override
    public JpaVeoInterventionClaim toJpa(VeoInterventionClaim protosObject) {
        // The base mapping runs first, and the id it produced is kept when present.
        JpaVeoInterventionClaim jpaEntity = super.toJpa(protosObject);
        // A claim without an id is assigned a fresh random UUID string.
        if (jpaEntity.getId() == null) {
            // Only a null id reaches this line, and the new value is the 36-character text form of
            // a random UUID.
            jpaEntity.setId(UUID.randomUUID().toString());
        }
        return jpaEntity;
    }

    @Override
    public JpaQueryBuilder<VeoInterventionClaim, VeoInterventionClaimRef, VeoInterventionClaimQuery, JpaVeoInterventionClaim> queryBuilder(VeoInterventionClaimQuery q) {
        // A null query is swapped for a fresh one so the whereClaim and whereIntervention calls
        // below do not throw a NullPointerException.
        if (q == null) {
            q = new VeoInterventionClaimQuery();
        }
        // Each chained call pairs a property name with the selector read from the query, and the
        // result of the last call is returned to the caller.
        return super.queryBuilder(q)
                .whereRefQuerySelector("claim", q.whereClaim())
                .whereRefQuerySelector("intervention", q.whereIntervention())
                ;
    }


}
