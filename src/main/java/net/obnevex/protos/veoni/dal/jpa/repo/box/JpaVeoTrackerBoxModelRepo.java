/*
 * Spring repository for tracker box models on the shared JPA entity repository base. It
 * contributes only its class tokens and a query builder override that guards against a null query.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxModelRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.box.JpaVeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoTrackerBoxModelRepo
    extends JpaAppEntityRepoBase<VeoTrackerBoxModel, VeoTrackerBoxModelRef, VeoTrackerBoxModelQuery, JpaVeoTrackerBoxModel>
    implements VeoTrackerBoxModelRepo {

    public JpaVeoTrackerBoxModelRepo() {
        // Passes the domain, reference, query and JPA entity classes, in the order of the generic
        // parameters.
        super(VeoTrackerBoxModel.class, VeoTrackerBoxModelRef.class, VeoTrackerBoxModelQuery.class, JpaVeoTrackerBoxModel.class);
    }

    /**
     * Delegates to the base builder unchanged, apart from substituting a fresh query for null; it
     * adds no model-specific conditions.
     */
    @Override
    public JpaQueryBuilder<VeoTrackerBoxModel, VeoTrackerBoxModelRef, VeoTrackerBoxModelQuery, JpaVeoTrackerBoxModel> queryBuilder(VeoTrackerBoxModelQuery q) {
        if (q == null) {
            q = new VeoTrackerBoxModelQuery();
        }
        return super.queryBuilder(q);
    }
}
