/*
 * A plain Lombok data form of the expense query's filters, one field per selector in
 * FncExpenseQuery. Its data constructor copies each field into the matching selector through the
 * getters. Equality also covers the inherited AppHomeEntityQueryData fields.
 */
package net.obnevex.protos.expenses.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class FncExpenseQueryData extends AppHomeEntityQueryData {
    /**
     * Non-null defaults mean a freshly built instance gives copyFrom an empty selector rather than
     * null.
     */
    private AppTreeRefQuerySelectorData institution = new AppTreeRefQuerySelectorData();
    private AppTreeRefQuerySelectorData period = new AppTreeRefQuerySelectorData();
    private AppRefQuerySelectorData expenseType = new AppRefQuerySelectorData();
    private AppRefQuerySelectorData debitAccount = new AppRefQuerySelectorData();
    private InstantQuerySelectorData date = new InstantQuerySelectorData();
    private EnumQuerySelectorData status = new EnumQuerySelectorData();
}
