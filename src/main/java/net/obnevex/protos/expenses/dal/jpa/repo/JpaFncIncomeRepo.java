/*
 * Builds JPA queries for incomes on top of the shared entity repository base. It mirrors the
 * expense repository, with a credit account and income type in place of the debit account and
 * expense type. queryBuilder appends these selectors to the base builder and reads each criterion
 * from the caller's query.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncIncomeRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncIncome;
import net.obnevex.protos.expenses.infra.entity.FncIncome;
import net.obnevex.protos.expenses.infra.query.FncIncomeQuery;
import net.obnevex.protos.expenses.infra.ref.FncIncomeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncIncomeRepo extends JpaAppEntityRepoBase<FncIncome, FncIncomeRef, FncIncomeQuery, JpaFncIncome>
        implements FncIncomeRepo {

    /**
     * The tokens follow the order of the generic arguments: domain, reference, query, JPA entity.
     */
    public JpaFncIncomeRepo() {
        super(FncIncome.class, FncIncomeRef.class, FncIncomeQuery.class, JpaFncIncome.class);
    }


    @Override
    public JpaQueryBuilder<FncIncome, FncIncomeRef, FncIncomeQuery, JpaFncIncome> queryBuilder(FncIncomeQuery q) {
        // An empty query stands in for null, so the whereX reads below do not throw on a missing
        // query.
        if (q == null) {
            q = new FncIncomeQuery();
        }
        return super.queryBuilder(q)
                .whereInstantDateSelector("date", q.whereDate())
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("period", q.wherePeriod())
                .whereRefQuerySelector("creditAccount", q.whereCreditAccount())
                .whereRefQuerySelector("incomeType", q.whereIncomeType())
                .whereEnumQuerySelector("status", q.whereStatus());
    }

}
