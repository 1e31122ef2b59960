/*
 * Describes the filter criteria for customer invoice pieces as one selector field per attribute,
 * added to the criteria inherited from AppHomeEntityQueryData. Lombok generates the getters,
 * setters, equals, hashCode and toString, so the class has no hand-written logic.
 */
package net.obnevex.protos.customers.invoices.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * callSuper = true makes equality also compare the inherited criteria, so two instances with
 * identical fields here still differ if their parent criteria differ.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@TypeScriptModel("CustomerInvoices")
public class InvcCustomerPieceQueryData extends AppHomeEntityQueryData {

    private StringListQuerySelectorData pieceKind;
    private AppRefQuerySelectorData pieceType;
    /**
     * Period is the only tree-reference selector; the other references use flat reference
     * selectors.
     */
    private AppTreeRefQuerySelectorData period;
    private AppRefQuerySelectorData pieceConfig;
    private AppRefQuerySelectorData responsible;
    private AppRefQuerySelectorData customer;
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData status;
    private InstantQuerySelectorData date;
    private InstantQuerySelectorData dueDate;
    private StringQuerySelectorData refNumber;
    private StringQuerySelectorData refNumberGroupName;
    /**
     * The group counter is a long selector, while the group name and pattern are string selectors.
     */
    private LongQuerySelectorData refNumberGroupCounter;
    private StringQuerySelectorData refNumberPattern;
    private BooleanQuerySelectorData asCustomer;
    private EnumQuerySelectorData statusType;
    private BooleanQuerySelectorData emailNoticeOfDefaultSent;

}
