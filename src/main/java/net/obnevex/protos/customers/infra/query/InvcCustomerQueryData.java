/*
 * Carries the serialisable filter state for customer queries, with one selector-data field per
 * filterable property. InvcCustomerQuery's constructor copies each field into its matching live
 * selector, and equals/hashCode also cover the superclass fields.
 */
package net.obnevex.protos.customers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel("Customers")
@EqualsAndHashCode(callSuper = true)
@Data
public class InvcCustomerQueryData extends AppHomeEntityQueryData {
    /**
     * Only this selector is created up front; the other four start as null until set.
     */
    private AppRefQuerySelectorData user=new AppRefQuerySelectorData();
    private StringQuerySelectorData refNumber;
    private StringQuerySelectorData refNumberGroupName;
    private LongQuerySelectorData refNumberGroupCounter;
    private StringQuerySelectorData refNumberPattern;
    public InvcCustomerQueryData() {
    }
}
