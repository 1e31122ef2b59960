/*
 * Lombok data holder that mirrors InvcSupplierPieceQuery with one selector-data field per filter.
 * That query's data constructor reads every field through the generated getters. Because callSuper
 * is true, equality also compares the AppHomeEntityQueryData fields.
 */
package net.obnevex.protos.suppliers.invoices.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel("SupplierInvoices")
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@Data
public class InvcSupplierPieceQueryData extends AppHomeEntityQueryData {

    /**
     * The enum filter is carried as string-list data, as in InvcSupplierPieceConfigQueryData.
     */
    private StringListQuerySelectorData pieceKind;
    private AppRefQuerySelectorData pieceType;
    /**
     * Period uses tree-ref selector data, unlike the plain ref selectors around it.
     */
    private AppTreeRefQuerySelectorData period;
    private AppRefQuerySelectorData pieceConfig;
    private AppRefQuerySelectorData responsible;
    private AppRefQuerySelectorData supplier;
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData status;
    private StringQuerySelectorData refNumber;
    private InstantQuerySelectorData date;
    private StringQuerySelectorData refNumberGroupName;
    /**
     * The counter is long selector data, while the other refNumber fields are strings.
     */
    private LongQuerySelectorData refNumberGroupCounter;
    private StringQuerySelectorData refNumberPattern;

}
