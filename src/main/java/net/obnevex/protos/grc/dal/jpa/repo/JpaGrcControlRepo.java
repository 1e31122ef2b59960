/*
 * Provides the Spring-managed JPA repository for controls by handing the domain, reference, query
 * and entity class tokens to a generic base that does the work.
 */
package net.obnevex.protos.grc.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.grc.dal.api.GrcControlRepo;
import net.obnevex.protos.grc.dal.jpa.entity.JpaGrcControl;
import net.obnevex.protos.grc.infra.entity.GrcControl;
import net.obnevex.protos.grc.infra.query.GrcControlQuery;
import net.obnevex.protos.grc.infra.ref.GrcControlRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaGrcControlRepo extends JpaAppEntityRepoBase<GrcControl, GrcControlRef, GrcControlQuery, JpaGrcControl> implements GrcControlRepo {
    public JpaGrcControlRepo() {
        // The class tokens follow the base class's type parameter order: domain, reference, query,
        // then entity.
        super(
                GrcControl.class,
                GrcControlRef.class,
                GrcControlQuery.class,
                JpaGrcControl.class
        );
    }


    @Override
    public JpaQueryBuilder<GrcControl, GrcControlRef, GrcControlQuery, JpaGrcControl> queryBuilder(GrcControlQuery query) {
        // A null query is swapped for a fresh GrcControlQuery, so the base builder never receives
        // null.
        if (query == null) {
            query = new GrcControlQuery();
        }
        return super.queryBuilder(query);
    }
}
