/*
 * Data form of an income query's filters; FncIncomeQuery's data constructor passes it to super,
 * then copies each field into its matching selector via copyFrom.
 */
package net.obnevex.protos.expenses.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * callSuper = true makes equality and hashing include the inherited base fields too.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FncIncomeQueryData extends AppHomeEntityQueryData {
    /**
     * Every field starts initialized, so a default-built instance hands copyFrom freshly
     * constructed selector data, not null.
     */
    private AppTreeRefQuerySelectorData institution = new AppTreeRefQuerySelectorData();
    private AppTreeRefQuerySelectorData period = new AppTreeRefQuerySelectorData();
    private AppRefQuerySelectorData incomeType = new AppRefQuerySelectorData();
    private AppRefQuerySelectorData creditAccount = new AppRefQuerySelectorData();
    private InstantQuerySelectorData date = new InstantQuerySelectorData();
    private EnumQuerySelectorData status = new EnumQuerySelectorData();

}
