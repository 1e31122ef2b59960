/*
 * Spring repository for tracker box model supply records, built on the shared JPA entity
 * repository base. Its query builder extends the base builder with the same three conditions used
 * for SIM card model supply: references to model and supplier, and a string selector on price.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxModelSupplyRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.box.JpaVeoTrackerBoxModelSupply;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelSupplyQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelSupplyRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoTrackerBoxModelSupplyRepo
    extends JpaAppEntityRepoBase<VeoTrackerBoxModelSupply, VeoTrackerBoxModelSupplyRef, VeoTrackerBoxModelSupplyQuery, JpaVeoTrackerBoxModelSupply>
    implements VeoTrackerBoxModelSupplyRepo {

    public JpaVeoTrackerBoxModelSupplyRepo() {
        super(VeoTrackerBoxModelSupply.class, VeoTrackerBoxModelSupplyRef.class, VeoTrackerBoxModelSupplyQuery.class, JpaVeoTrackerBoxModelSupply.class);
    }

    @Override
    public JpaQueryBuilder<VeoTrackerBoxModelSupply, VeoTrackerBoxModelSupplyRef, VeoTrackerBoxModelSupplyQuery, JpaVeoTrackerBoxModelSupply> queryBuilder(VeoTrackerBoxModelSupplyQuery q) {
        // The replacement must happen before the chain, since each whereX() call below
        // dereferences q.
        if (q == null) {
            q = new VeoTrackerBoxModelSupplyQuery();
        }
        // Each call adds one condition named by its string argument and returns a builder that the
        // next call continues. The caller receives the final builder.
        return super.queryBuilder(q)
                .whereRefQuerySelector("model", q.whereModel())
                .whereRefQuerySelector("supplier", q.whereSupplier())
                .whereStringQuerySelector("price", q.wherePrice())

        ;
    }

}
