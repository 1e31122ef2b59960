/*
 * Supplies the JPA repository for income types by binding the shared entity repository base to the
 * income-type domain, reference, query and JPA entity classes. Filtering is left entirely to the
 * base builder, because queryBuilder adds no selectors.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncIncomeTypeRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncIncomeType;
import net.obnevex.protos.expenses.infra.entity.FncIncomeType;
import net.obnevex.protos.expenses.infra.query.FncIncomeTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncIncomeTypeRepo extends JpaAppEntityRepoBase<FncIncomeType, FncIncomeTypeRef, FncIncomeTypeQuery, JpaFncIncomeType>
        implements FncIncomeTypeRepo {

    public JpaFncIncomeTypeRepo() {
        super(FncIncomeType.class, FncIncomeTypeRef.class, FncIncomeTypeQuery.class, JpaFncIncomeType.class);
    }


    @Override
    public JpaQueryBuilder<FncIncomeType, FncIncomeTypeRef, FncIncomeTypeQuery, JpaFncIncomeType> queryBuilder(FncIncomeTypeQuery q) {
        // Replacing null with an empty query means the base builder is never handed null.
        if (q == null) {
            q = new FncIncomeTypeQuery();
        }
        return super.queryBuilder(q);
    }


}
