package net.obnevex.protos.suppliers.invoices.dal.jpa.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaRefNumberInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.currencies.dal.jpa.entity.JpaFncCurrencyExchangeInfoEmbeddable;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPieceRow;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcTaxSummaryDtoEmbeddable;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@ForModule("SupplierInvoices")
@Generated
@Entity(name = "InvcSupplierPiece")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
public class JpaInvcSupplierPiece extends JpaAppHomeEntity {
    String refNumber;
    @Embedded
    @EmbeddedColumnNaming("refNumberInfo_%s")
    JpaRefNumberInfo refNumberInfo;

    String shortDescription;
    @Embedded
    @EmbeddedColumnNaming("period_%s")
    JpaAppEntityRefEmbeddable period;

    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    JpaAppEntityRefEmbeddable institution;

    @Embedded
    @EmbeddedColumnNaming("supplier_%s")
    JpaAppEntityRefEmbeddable supplier;

    @Embedded
    @EmbeddedColumnNaming("piece_type_%s")
    JpaAppEntityRefEmbeddable pieceType;

    @Enumerated(EnumType.STRING)
    InvcPieceKind pieceKind;

    @Embedded
    @EmbeddedColumnNaming("piece_cnfg_%s")
    JpaAppEntityRefEmbeddable pieceConfig;

    @Embedded
    @EmbeddedColumnNaming("suplr_ss_%s")
    JpaInvcSupplierEmbeddable supplierSnapshot;

    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    JpaAppEntityRefEmbeddable responsible;

    String photo;

    @InstantAsLocalDate
    Instant date;
    Instant dueDate;
    @InstantAsLocalDate
    Instant lastValidDate;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinTable(name = "invc_supplier_piece_rows")
    List<JpaInvcPieceRow> rows;

    @Embedded
    @EmbeddedColumnNaming("summary_%s")
    JpaInvcTaxSummaryDtoEmbeddable summary;
    BigDecimal totalTaxFree;
    BigDecimal total;

    @Embedded
    @EmbeddedColumnNaming("currency_%s")
    JpaAppEntityRefEmbeddable currency;

    @Embedded
    @EmbeddedColumnNaming("currency_exchange_info_%s")
    JpaFncCurrencyExchangeInfoEmbeddable currencyExchangeInfo;

    BigDecimal totalEq;
    BigDecimal totalTaxFreeEq;
    @EmbeddedColumnNaming("status_%s")
    JpaAppEntityRefEmbeddable status;

    private boolean priceAware;
    private boolean quantityAware;

    String detail;
    String bcNumber;
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "invc_supplier_piece_source_pieces")
    @Fetch(FetchMode.SUBSELECT)
    List<JpaAppEntityRefEmbeddable> sourcePieces;


    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "invc_supplier_piece_payment_refs")
    @Fetch(FetchMode.SUBSELECT)
    List<JpaAppEntityRefEmbeddable> paymentsRefs;


    @OneToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "invc_supplier_piece_payments_snapshots")
    @Fetch(FetchMode.SUBSELECT)
    List<JpaInvcSupplierPiecePayment> paymentsSnapshots;

    @ElementCollection(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    List<JpaFsAttachmentEmbeddable> attachments;

    @Embedded
    @EmbeddedColumnNaming("main_attachment_%s")
    JpaFsAttachmentEmbeddable mainAttachment;

    boolean abroad;
}
