/*
 * JPA repository for SmallFractType that wires the type to its ref, query and JPA entity classes
 * and otherwise defers to JpaAppEntityRepoBase.
 */
package net.obnevex.protos.accounting.dal.jpa.repo;

import net.obnevex.protos.accounting.dal.api.SmallFractTypeRepo;
import net.obnevex.protos.accounting.dal.jpa.entity.JpaSmallFractType;
import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQuery;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;

import org.springframework.stereotype.Repository;

@Repository
public class JpaSmallFractTypeRepo extends JpaAppEntityRepoBase<SmallFractType, SmallFractTypeRef, SmallFractTypeQuery, JpaSmallFractType>
        implements SmallFractTypeRepo {

    /**
     * The four class arguments fix which types the base works with; their order must match the
     * base's type parameters.
     */
    public JpaSmallFractTypeRepo() {
        super(SmallFractType.class, SmallFractTypeRef.class, SmallFractTypeQuery.class, JpaSmallFractType.class);
    }

    @Override
    public JpaQueryBuilder<SmallFractType, SmallFractTypeRef, SmallFractTypeQuery, JpaSmallFractType> queryBuilder(SmallFractTypeQuery q) {
        // Null becomes a new SmallFractTypeQuery, so super.queryBuilder is never called with null.
        if (q == null) {
            q = new SmallFractTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
