/*
 * Builds JPA queries for expenses on top of the shared entity repository base. The constructor
 * registers the expense domain, reference, query and JPA entity types. queryBuilder adds
 * expense-specific selectors to the base builder, using criteria from the caller's query.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncExpenseRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncExpense;
import net.obnevex.protos.expenses.infra.entity.FncExpense;
import net.obnevex.protos.expenses.infra.query.FncExpenseQuery;
import net.obnevex.protos.expenses.infra.ref.FncExpenseRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncExpenseRepo extends JpaAppEntityRepoBase<FncExpense, FncExpenseRef, FncExpenseQuery, JpaFncExpense>
        implements FncExpenseRepo {

    /**
     * This no-argument constructor lets Spring create the bean. The tokens follow the order of the
     * generic arguments.
     */
    public JpaFncExpenseRepo() {
        super(FncExpense.class, FncExpenseRef.class, FncExpenseQuery.class, JpaFncExpense.class);
    }


    @Override
    public JpaQueryBuilder<FncExpense, FncExpenseRef, FncExpenseQuery, JpaFncExpense> queryBuilder(FncExpenseQuery q) {
        // A null query becomes an empty one, so neither the base builder nor the whereX reads
        // below see null.
        if (q == null) {
            q = new FncExpenseQuery();
        }
        return super.queryBuilder(q)
                .whereInstantDateSelector("date", q.whereDate())
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("period", q.wherePeriod())
                .whereRefQuerySelector("debitAccount", q.whereDebitAccount())
                .whereRefQuerySelector("expenseType", q.whereExpenseType())
                .whereEnumQuerySelector("status", q.whereStatus());
    }

}
