/*
 * Spring repository for SIM card model supply records, built on the shared JPA entity repository
 * base. Its query builder starts from the base builder and adds three conditions taken from the
 * query: the model and supplier references, and the price. Each condition is registered under the
 * name given as its first argument.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSImCardModelSupplyRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.sim.JpaVeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelSupplyRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSimCardModelSupplyRepo
    extends JpaAppEntityRepoBase<VeoSimCardModelSupply, VeoSimCardModelSupplyRef, VeoSimCardModelSupplyQuery, JpaVeoSimCardModelSupply>
    implements VeoSImCardModelSupplyRepo {

    public JpaVeoSimCardModelSupplyRepo() {
        super(VeoSimCardModelSupply.class, VeoSimCardModelSupplyRef.class, VeoSimCardModelSupplyQuery.class, JpaVeoSimCardModelSupply.class);
    }

    @Override
    public JpaQueryBuilder<VeoSimCardModelSupply, VeoSimCardModelSupplyRef, VeoSimCardModelSupplyQuery, JpaVeoSimCardModelSupply> queryBuilder(VeoSimCardModelSupplyQuery q) {
        // The null check must come before the chain below, which calls q.whereModel(),
        // q.whereSupplier() and q.wherePrice() and would throw NullPointerException on a null
        // query.
        if (q == null) {
            q = new VeoSimCardModelSupplyQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("model", q.whereModel())
                .whereRefQuerySelector("supplier", q.whereSupplier())
                .whereStringQuerySelector("price", q.wherePrice())
        ;
    }
}
