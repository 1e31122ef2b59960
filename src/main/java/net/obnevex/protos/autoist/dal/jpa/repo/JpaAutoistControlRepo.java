/*
 * JPA repository for AutoistControl backed by JpaAutoistControl; query building is the base
 * class's own, with only a null check in front of it.
 */
package net.obnevex.protos.autoist.dal.jpa.repo;

import net.obnevex.protos.autoist.dal.api.AutoistControlRepo;
import net.obnevex.protos.autoist.dal.jpa.entity.JpaAutoistControl;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.infra.query.AutoistControlQuery;
import net.obnevex.protos.autoist.infra.ref.AutoistControlRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAutoistControlRepo extends JpaAppEntityRepoBase<AutoistControl, AutoistControlRef, AutoistControlQuery, JpaAutoistControl>
        implements AutoistControlRepo {

    /**
     * Gives JpaAppEntityRepoBase the class objects for AutoistControl, its ref, its query and its
     * JPA entity.
     */
    public JpaAutoistControlRepo() {
        super(AutoistControl.class, AutoistControlRef.class, AutoistControlQuery.class, JpaAutoistControl.class);
    }

    @Override
    public JpaQueryBuilder<AutoistControl, AutoistControlRef, AutoistControlQuery, JpaAutoistControl> queryBuilder(AutoistControlQuery q) {
        // Null is replaced by a new AutoistControlQuery, so super.queryBuilder always gets a query
        // object.
        if (q == null) {
            q = new AutoistControlQuery();
        }
        return super.queryBuilder(q);
    }
}
