/*
 * Spring repository that binds the shared JPA entity repository base to furniture: the domain
 * type, its reference type, its query type and the JPA entity class. Queries go to the base
 * unchanged, except that a null query is first swapped for a new one.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoFurnitureRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.furniture.JpaVeoFurniture;
import net.obnevex.protos.veoni.infra.entity.VeoFurniture;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoFurnitureRepo
        extends JpaAppEntityRepoBase<VeoFurniture, VeoFurnitureRef, VeoFurnitureQuery, JpaVeoFurniture>
        implements VeoFurnitureRepo {

    public JpaVeoFurnitureRepo() {
        super(VeoFurniture.class, VeoFurnitureRef.class, VeoFurnitureQuery.class, JpaVeoFurniture.class);
    }

    @Override
    public JpaQueryBuilder<VeoFurniture, VeoFurnitureRef, VeoFurnitureQuery, JpaVeoFurniture> queryBuilder(
            VeoFurnitureQuery q) {
        // A caller may pass null, and super.queryBuilder then receives a newly constructed query
        // instead.
        if (q == null) {
            q = new VeoFurnitureQuery();
        }
        return super.queryBuilder(q);
    }
}
