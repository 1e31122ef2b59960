/*
 * Supplies the JPA repository for expense types by binding the shared entity repository base to
 * the expense-type domain, reference, query and JPA entity types. It adds no filtering of its own:
 * queryBuilder only passes the query through to the base builder.
 */
package net.obnevex.protos.expenses.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.expenses.dal.api.FncExpenseTypeRepo;
import net.obnevex.protos.expenses.dal.jpa.entity.JpaFncExpenseType;
import net.obnevex.protos.expenses.infra.entity.FncExpenseType;
import net.obnevex.protos.expenses.infra.query.FncExpenseTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaFncExpenseTypeRepo extends JpaAppEntityRepoBase<FncExpenseType, FncExpenseTypeRef, FncExpenseTypeQuery, JpaFncExpenseType>
        implements FncExpenseTypeRepo {

    public JpaFncExpenseTypeRepo() {
        super(FncExpenseType.class, FncExpenseTypeRef.class, FncExpenseTypeQuery.class, JpaFncExpenseType.class);
    }


    @Override
    public JpaQueryBuilder<FncExpenseType, FncExpenseTypeRef, FncExpenseTypeQuery, JpaFncExpenseType> queryBuilder(FncExpenseTypeQuery q) {
        // Null is replaced with an empty query, so the base builder always receives an object.
        if (q == null) {
            q = new FncExpenseTypeQuery();
        }
        return super.queryBuilder(q);
    }


}
