/*
 * Plain data holder for transaction query selectors: Lombok generates the accessors, and equality
 * also compares the fields inherited from AppHomeEntityQueryData.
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
 * Holds one entry per FncTransactionQuery selector, copied by that query's constructor.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FncTransactionQueryData extends AppHomeEntityQueryData {
    /**
     * Each selector starts as its own new instance, so a freshly built object has no null
     * selectors and no two instances share selector state.
     */
    private AppRefQuerySelectorData ref = new AppRefQuerySelectorData();
    /**
     * Institution, transaction type and period use the tree-ref selector kind, unlike ref and bank
     * account.
     */
    private AppTreeRefQuerySelectorData institution = new AppTreeRefQuerySelectorData();
    private AppTreeRefQuerySelectorData transactionType = new AppTreeRefQuerySelectorData();
    private AppTreeRefQuerySelectorData period = new AppTreeRefQuerySelectorData();
    private AppRefQuerySelectorData bankAccount = new AppRefQuerySelectorData();
    private InstantQuerySelectorData date = new InstantQuerySelectorData();
    private EnumQuerySelectorData mode = new EnumQuerySelectorData();
    private EnumQuerySelectorData status = new EnumQuerySelectorData();
}
