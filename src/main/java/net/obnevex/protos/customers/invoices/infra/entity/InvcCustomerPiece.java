/*
 * Defines a persisted customer invoice piece that stores its customer both as a ref and as a full
 * InvcCustomer object, with its rows, tax summary, totals, currency data, status, payments and
 * attachments. toRef turns the piece into its ref type. fillNulls replaces each missing row array,
 * summary, main attachment and list with an empty one, then does the same for each row and summary
 * item, so code that runs afterwards can iterate without null checks. Lombok generates the
 * accessors and the toString, equals and hashCode methods.
 */
package net.obnevex.protos.customers.invoices.infra.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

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
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.model.InvcPieceValidationStatus;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto2SummaryItem;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

/**
 * The class is marked as a persistent entity and as a TypeScript model, both under the
 * CustomerInvoices module; equals and hashCode also compare the fields inherited from
 * AppHomeEntity.
 */
@TypeScriptModel("CustomerInvoices")
@AppPersistentEntity(module = "CustomerInvoices")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class InvcCustomerPiece extends AppHomeEntity implements WithPhoto {
    private FncPeriodRef period;
    private String refNumber;
    private String shortDescription;
    private RefNumberInfo refNumberInfo;
    private AppInstitutionRef institution;

    private InvcCustomerRef customer;
    private InvcCustomerPieceTypeRef pieceType;
    @CalculatedField
    private InvcPieceKind pieceKind;
    private InvcCustomerPieceConfigRef pieceConfig;

    /**
     * Holds a full InvcCustomer object, while the customer field above keeps only the ref.
     */
    private InvcCustomer customerSnapshot;
    private AppUserRef responsible;
    private
    @PhotoRef
    String photo;
    private
    @InstantAsLocalDate
    Instant date;
    private
    @InstantAsLocalDate
    Instant dueDate;
    private
    @InstantAsLocalDate
    Instant lastValidDate;
    /**
     * fillNulls replaces a null array with one of length zero, never with a list.
     */
    private InvcPieceRow[] rows;
    private InvcTaxSummaryDto summary;
    private BigDecimal totalTaxFree;
    private BigDecimal total;
    private FncCurrencyRef currency;
    private FncCurrencyExchangeInfo currencyExchangeInfo;
    private BigDecimal totalEq;
    private BigDecimal totalTaxFreeEq;
    private InvcPieceStatusRef status;
    private InvcPieceStatusType statusType;
    private InvcPieceValidationStatus validationStatus;
    private boolean priceAware;
    private boolean quantityAware;
    private String detail;
    private String bcNumber;
    /**
     * Payments are kept both as refs and as full InvcCustomerPiecePayment objects; fillNulls sets
     * each list to an empty ArrayList when it is null.
     */
    private List<InvcCustomerPiecePaymentRef> paymentsRefs;
    private List<InvcCustomerPiecePayment> paymentsSnapshots;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    /**
     * Because the field is a primitive boolean, Lombok names its getter isAbroad.
     */
    @CalculatedField
    private boolean abroad;
    private boolean emailNoticeOfDefaultSent;
    private String ttnRef;

    /**
     * Delegates to InvcCustomerPieceRef.of, passing this piece.
     */
    @Override
    public InvcCustomerPieceRef toRef() {
        return InvcCustomerPieceRef.of(this);
    }

    /**
     * Mutates the piece in place and can be called more than once, since each step only replaces a
     * null value.
     */
    public void fillNulls() {
        // The array must be set before the loop below, because a for-each over a null array throws
        // a NullPointerException.
        if (this.getRows() == null) {
            this.setRows(new InvcPieceRow[0]);
        }
        for (InvcPieceRow row : this.getRows()) {
            row.fillNulls();
        }
        InvcTaxSummaryDto summary = this.getSummary();
        // The new summary is stored on the piece, not only in the local variable, so the fill
        // below applies to what the piece keeps. The loop relies on getItems() returning a
        // non-null collection, including for a newly built summary.
        if (summary == null) {
            summary = new InvcTaxSummaryDto();
            this.setSummary(summary);
        }
        for (InvcTaxSummaryDto2SummaryItem item : summary.getItems()) {
            item.fillNulls();
        }
        // An empty FsAttachment stands in for a missing main attachment instead of leaving it
        // null.
        if (this.getMainAttachment() == null) {
            this.setMainAttachment(new FsAttachment());
        }
        if (this.getAttachments() == null) {
            this.setAttachments(new ArrayList<>());
        }
        if (this.getPaymentsRefs() == null) {
            this.setPaymentsRefs(new ArrayList<>());
        }
        if (this.getPaymentsSnapshots() == null) {
            this.setPaymentsSnapshots(new ArrayList<>());
        }
    }
}
