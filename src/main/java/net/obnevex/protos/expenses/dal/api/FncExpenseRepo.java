package net.obnevex.protos.expenses.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.expenses.infra.entity.FncExpense;
import net.obnevex.protos.expenses.infra.query.FncExpenseQuery;
import net.obnevex.protos.expenses.infra.ref.FncExpenseRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncExpenseRepo extends AppEntityRepo<FncExpense, FncExpenseRef, FncExpenseQuery> {
}
