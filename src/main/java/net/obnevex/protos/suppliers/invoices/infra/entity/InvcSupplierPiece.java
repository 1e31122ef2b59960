/*
 * Holds one supplier invoice as a persisted entity that is also exported as a TypeScript model:
 * numbering, links to period, institution, supplier and type, its rows and tax summary, totals
 * with their totalEq counterparts beside the exchange info, status, payments and attachments.
 * Lombok @Data generates the accessors, and equality also compares superclass state. toRef turns
 * the entity into a reference, and fillNulls normalizes a loaded instance so callers can iterate
 * its rows, summary items and attachments without null checks.
 */
package net.obnevex.protos.suppliers.invoices.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeInfo;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto2SummaryItem;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

@TypeScriptModel("SupplierInvoices")
@Data
@AppPersistentEntity(module = "SupplierInvoices")
@EqualsAndHashCode(callSuper = true)
public class InvcSupplierPiece extends AppHomeEntity implements WithPhoto {   
    private String refNumber;
    private String shortDescription;
    private FncPeriodRef period;
    private RefNumberInfo refNumberInfo;
    private AppInstitutionRef institution;
    private InvcSupplierRef supplier;
    private InvcSupplierPieceTypeRef pieceType;
    /**
     * Marked as a calculated field; nothing in this class assigns it.
     */
    @CalculatedField
    private InvcPieceKind pieceKind;
    private InvcSupplierPieceConfigRef pieceConfig;
    /**
     * Holds a whole InvcSupplier entity, unlike the supplier field beside it, which holds only a
     * reference.
     */
    private InvcSupplier supplierSnapshot;
    private AppUserRef responsible;
    @PhotoRef
    private String photo;
    @InstantAsLocalDate
    private Instant date;
    @InstantAsLocalDate
    private Instant dueDate;
    @InstantAsLocalDate
    private Instant lastValidDate;
    private InvcPieceRow[] rows;
    private InvcTaxSummaryDto summary;
    private BigDecimal totalTaxFree;
    private BigDecimal total;
    private FncCurrencyRef currency;
    private FncCurrencyExchangeInfo currencyExchangeInfo;
    private BigDecimal totalEq;
    private BigDecimal totalTaxFreeEq;
    private InvcPieceStatusRef status;
    private boolean priceAware;
    private boolean quantityAware;
    private String detail;

    @Deprecated
    private String bcNumber;
    private InvcSupplierPieceRef[] sourcePieces;
    /**
     * fillNulls leaves these payment lists and sourcePieces untouched, so they stay null when
     * absent.
     */
    private List<InvcSupplierPiecePaymentRef> paymentsRefs;
    private List<InvcSupplierPiecePayment>  paymentsSnapshots;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;

    @CalculatedField
    private boolean abroad;

    /**
     * Delegates to InvcSupplierPieceRef.of, passing this entity.
     */
    @Override
    public InvcSupplierPieceRef toRef() {
        return InvcSupplierPieceRef.of(this);
    }


    // replaces missing rows, summary and attachments with empty defaults
    public void fillNulls(){
        // The array must be non-null before the loop below, or iterating it would throw a
        // NullPointerException; an empty array makes the loop run zero times.
        if(getRows()==null){
            setRows(new InvcPieceRow[0]);
        }
        for (InvcPieceRow row : getRows()) {
            // Each row normalizes its own fields; a null element in the array would still throw
            // here.
            row.fillNulls();
        }
        // A local variable is kept so the same summary, whether existing or newly created, is both
        // stored and iterated below.
        InvcTaxSummaryDto summary = getSummary();
        if(summary==null){
            summary=new InvcTaxSummaryDto();
            setSummary(summary);
        }
        // Iterates the items of either the loaded or the new summary; each item normalizes itself.
        for (InvcTaxSummaryDto2SummaryItem item : summary.getItems()) {
            item.fillNulls();
        }
        if(getMainAttachment()==null){
            // A missing main attachment becomes an empty FsAttachment, so callers get an object
            // rather than null.
            setMainAttachment(new FsAttachment());
        }
        if(getAttachments()==null){
            setAttachments(new ArrayList<>());
        }
    }

}
