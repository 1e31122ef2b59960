/*
 * Data form of InvcSupplierQuery, with one selector-data field for each of that query's three
 * reference selectors.
 */
package net.obnevex.protos.suppliers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("suppliers")
public class InvcSupplierQueryData extends AppTreeHomeEntityQueryData {
    /**
     * The query's data constructor copies type, supplierGroup and activity into the selectors of
     * the same name, using these getters.
     */
    private AppRefQuerySelectorData type;
    private AppRefQuerySelectorData supplierGroup;
    private AppRefQuerySelectorData activity;



}
