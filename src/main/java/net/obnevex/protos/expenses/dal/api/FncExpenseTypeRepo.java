package net.obnevex.protos.expenses.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.expenses.infra.entity.FncExpenseType;
import net.obnevex.protos.expenses.infra.query.FncExpenseTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface FncExpenseTypeRepo extends AppEntityRepo<FncExpenseType, FncExpenseTypeRef, FncExpenseTypeQuery> {
}
