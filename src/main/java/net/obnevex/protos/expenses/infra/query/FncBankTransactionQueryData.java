/*
 * A plain Lombok data form of the bank transaction query's filters, one selector-data field per
 * selector in FncBankTransactionQuery. That query's data constructor reads each field through its
 * getter and copies it into the matching selector. Equality includes the inherited
 * AppHomeEntityQueryData fields.
 */
package net.obnevex.protos.expenses.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class FncBankTransactionQueryData extends AppHomeEntityQueryData {
    /**
     * Each field starts as an empty instance, so the getters return non-null values unless a
     * setter assigns null.
     */
    private StringQuerySelectorData refNumber = new StringQuerySelectorData();
    private AppRefQuerySelectorData bankAccount = new AppRefQuerySelectorData();
    private InstantQuerySelectorData date = new InstantQuerySelectorData();
    private InstantQuerySelectorData valueDate = new InstantQuerySelectorData();
    private EnumQuerySelectorData mode = new EnumQuerySelectorData();
    /**
     * The two tree-selector fields pair with the AppTreeRefQuerySelector fields in the query, and
     * bankAccount pairs with its AppRefQuerySelector.
     */
    private AppTreeRefQuerySelectorData transactionType = new AppTreeRefQuerySelectorData();
    private AppTreeRefQuerySelectorData institution = new AppTreeRefQuerySelectorData();
    private EnumQuerySelectorData status = new EnumQuerySelectorData();
}
