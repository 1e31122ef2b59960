/*
 * Spring repository for SIM card models, built entirely on the shared JPA entity repository base.
 * It adds no conditions to the base query builder.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSimCardModelRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.sim.JpaVeoSimCardModel;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSimCardModelRepo
    extends JpaAppEntityRepoBase<VeoSimCardModel, VeoSimCardModelRef, VeoSimCardModelQuery, JpaVeoSimCardModel>
    implements VeoSimCardModelRepo {

    /**
     * Class tokens are given in the same order as the generic parameters, with the domain type
     * first and the JPA entity last.
     */
    public JpaVeoSimCardModelRepo() {
        super(VeoSimCardModel.class, VeoSimCardModelRef.class, VeoSimCardModelQuery.class, JpaVeoSimCardModel.class);
    }

    @Override
    public JpaQueryBuilder<VeoSimCardModel, VeoSimCardModelRef, VeoSimCardModelQuery, JpaVeoSimCardModel> queryBuilder(VeoSimCardModelQuery q) {
        // Replacing null here lets callers ask for a builder without preparing a query.
        if (q == null) {
            q = new VeoSimCardModelQuery();
        }
        return super.queryBuilder(q);
    }
}
