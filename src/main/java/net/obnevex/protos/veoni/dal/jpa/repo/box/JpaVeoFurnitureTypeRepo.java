/*
 * Spring repository that binds the shared JPA entity repository base to furniture types by passing
 * the domain, reference, query and JPA entity classes to the base constructor. Its query builder
 * adds no conditions of its own.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoFurnitureTypeRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.furniture.JpaVeoFurnitureType;
import net.obnevex.protos.veoni.infra.entity.VeoFurnitureType;
import net.obnevex.protos.veoni.infra.query.VeoFurnitureTypeQuery;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoFurnitureTypeRepo
        extends JpaAppEntityRepoBase<VeoFurnitureType, VeoFurnitureTypeRef, VeoFurnitureTypeQuery, JpaVeoFurnitureType>
        implements VeoFurnitureTypeRepo {

    /**
     * The four class tokens follow the order of the base class's generic parameters: domain,
     * reference, query, then JPA entity.
     */
    public JpaVeoFurnitureTypeRepo() {
        super(VeoFurnitureType.class, VeoFurnitureTypeRef.class, VeoFurnitureTypeQuery.class, JpaVeoFurnitureType.class);
    }

    @Override
    public JpaQueryBuilder<VeoFurnitureType, VeoFurnitureTypeRef, VeoFurnitureTypeQuery, JpaVeoFurnitureType> queryBuilder(
            VeoFurnitureTypeQuery q) {
        // Null input becomes a fresh query object, so this override never hands null to the base.
        if (q == null) {
            q = new VeoFurnitureTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
