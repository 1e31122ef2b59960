/*
 * Plain data class for transaction queries, extending AppEntityQueryData with one account
 * selector.
 */
package net.obnevex.protos.accounting.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Data form of AccTransactionQuery, copied into its account selector.
 */
@TypeScriptModel("Accounting")
@Data
@EqualsAndHashCode(callSuper = true)
public class AccTransactionQueryData extends AppEntityQueryData {
    /**
     * Held as AppRefQuerySelectorData, the data form, not the AppRefQuerySelector type used by
     * query classes such as FncBankQuery.
     */
    private AppRefQuerySelectorData account;
}
