/*
 * Spring repository for GrcControl built on the generic JPA repository base, which is bound to the
 * domain, reference, query and JPA entity classes through the constructor. Its only override keeps
 * query building from receiving a null query.
 */
package net.obnevex.protos.modules.grc.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.grc.dal.api.GrcControlRepo;
import net.obnevex.protos.modules.grc.dal.jpa.entity.JpaGrcControl;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.infra.query.GrcControlQuery;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaGrcControlRepo extends JpaAppEntityRepoBase<GrcControl, GrcControlRef, GrcControlQuery, JpaGrcControl> implements GrcControlRepo {
    public JpaGrcControlRepo() {
        super(GrcControl.class, GrcControlRef.class, GrcControlQuery.class, JpaGrcControl.class);
    }

    @Override
    public JpaQueryBuilder<GrcControl, GrcControlRef, GrcControlQuery, JpaGrcControl> queryBuilder(GrcControlQuery q) {
        // A null query is replaced by a new GrcControlQuery, so the base builder always gets an
        // instance.
        if (q == null) {
            q = new GrcControlQuery();
        }
        return super.queryBuilder(q);
    }

}
