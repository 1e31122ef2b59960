/*
 * Maps a customer invoice piece to a relational row through JPA, with Lombok generating getters,
 * setters, toString and an equals/hashCode that includes the superclass fields. Most links to
 * other records are embedded reference values, each under its own column prefix, so they are
 * stored in the piece's own row rather than as foreign-key associations. Rows and payment
 * snapshots are entity associations kept in join tables. Payment references and attachments are
 * value collections in their own tables. All four collections load eagerly together with the
 * piece.
 */
package net.obnevex.protos.customers.invoices.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaRefNumberInfo;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppHomeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.currencies.dal.jpa.entity.JpaFncCurrencyExchangeInfoEmbeddable;
import net.obnevex.protos.customers.invoices.infra.model.InvcPieceValidationStatus;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcPieceRow;
import net.obnevex.protos.invoices.dal.jpa.entity.JpaInvcTaxSummaryDtoEmbeddable;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.modules.attachments.dal.jpa.model.JpaFsAttachmentEmbeddable;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * JPQL queries must use the entity name InvcCustomerPiece, not the class name.
 */
@Entity(name = "InvcCustomerPiece")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@ForModule("CustomerInvoices")
public class JpaInvcCustomerPiece extends JpaAppHomeEntity {
    /**
     * Every JpaAppEntityRefEmbeddable here gets its own column prefix. Without distinct prefixes,
     * period, institution, customer and the other references would map to the same column names.
     */
    @Embedded
    @EmbeddedColumnNaming("period_%s")
    private JpaAppEntityRefEmbeddable period;
    /**
     * Plain columns, unlike refNumberInfo below, which is embedded under ref_nbr_ columns.
     */
    private String refNumber;
    private String shortDescription;
    @Embedded
    @EmbeddedColumnNaming("ref_nbr_%s")
    private JpaRefNumberInfo refNumberInfo;
    @Embedded
    @EmbeddedColumnNaming("inst_%s")
    private JpaAppEntityRefEmbeddable institution;
    @Embedded
    @EmbeddedColumnNaming("customer_%s")
    private JpaAppEntityRefEmbeddable customer;
    @Embedded
    @EmbeddedColumnNaming("piece_type_%s")
    private JpaAppEntityRefEmbeddable pieceType;
    /**
     * Stored by constant name, so renaming an InvcPieceKind constant breaks existing rows.
     * Reordering the constants does not.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceKind pieceKind;
    @Embedded
    @EmbeddedColumnNaming("piece_config_%s")
    private JpaAppEntityRefEmbeddable pieceConfig;
    /**
     * Embedded, so these values live in this piece's own row under customer_ss_ columns, apart
     * from the customer reference.
     */
    @Embedded
    @EmbeddedColumnNaming("customer_ss_%s")
    private JpaInvcCustomerEmbeddable customerSnapshot;
    @Embedded
    @EmbeddedColumnNaming("responsible_%s")
    private JpaAppEntityRefEmbeddable responsible;
    private String photo;

    /**
     * Instant holds a point in time with no zone, so the calendar day shown for date, dueDate or
     * lastValidDate depends on the zone applied when it is displayed.
     */
    private Instant date;
    private Instant dueDate;
    private Instant lastValidDate;
    /**
     * Eager, so every load of a piece also loads its rows; the link pairs live in
     * invc_customer_piece_rows rather than in a column of the row table.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinTable(
            name = "invc_customer_piece_rows"
    )
    private List<JpaInvcPieceRow> rows;
    /**
     * Embedded, so the tax summary values sit in this piece's row under summary_ columns and have
     * no table of their own.
     */
    @Embedded
    @EmbeddedColumnNaming("summary_%s")
    private JpaInvcTaxSummaryDtoEmbeddable summary;
    /**
     * BigDecimal keeps amounts exact; double would introduce binary rounding errors.
     */
    private BigDecimal totalTaxFree;
    private BigDecimal total;

    @Embedded
    @EmbeddedColumnNaming("currency_%s")
    private JpaAppEntityRefEmbeddable currency;

    /**
     * Kept under currency_xchg_ columns, separate from the currency_ columns of the currency
     * reference above.
     */
    @Embedded
    @EmbeddedColumnNaming("currency_xchg_%s")
    private JpaFncCurrencyExchangeInfoEmbeddable currencyExchangeInfo;

    private BigDecimal totalEq;
    private BigDecimal totalTaxFreeEq;


    @Embedded
    @EmbeddedColumnNaming("status_%s")
    private JpaAppEntityRefEmbeddable status;
    /**
     * Primitive booleans start as false on new instances and cannot hold null, so these flags are
     * never unset in Java.
     */
    private boolean priceAware;
    private boolean quantityAware;
    private String detail;
    private String bcNumber;

    /**
     * With SUBSELECT, loading several pieces fetches all of their payment references in one extra
     * query built from the original query, instead of one query per piece.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "invc_customer_piece_payment_refs")
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaAppEntityRefEmbeddable> paymentsRefs;

    /**
     * The join table holds the links, so the payment table itself carries no column pointing back
     * to a piece; SUBSELECT batches the loading as for paymentsRefs.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "invc_customer_piece_payments_snapshots",
            joinColumns = @JoinColumn(name = "payment_ss_id"),
            inverseJoinColumns = @JoinColumn(name = "customer_piece_id")
    )
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaInvcCustomerPiecePayment> paymentsSnapshots;
    /**
     * Attachments are values owned by this piece and stored only in
     * invc_customer_piece_attachments. mainAttachment is kept separately in main_att_ columns.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "invc_customer_piece_attachments")
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaFsAttachmentEmbeddable> attachments;

    @Embedded
    @EmbeddedColumnNaming("main_att_%s")
    private JpaFsAttachmentEmbeddable mainAttachment;
    private boolean abroad;
    @Enumerated(EnumType.STRING)
    private InvcPieceStatusType statusType;
    private boolean emailNoticeOfDefaultSent;
    /**
     * Stored by constant name, like pieceKind and statusType.
     */
    @Enumerated(EnumType.STRING)
    private InvcPieceValidationStatus validationStatus;

    /**
     * JPA needs a no-argument constructor to build instances when loading rows.
     */
    public JpaInvcCustomerPiece() {
    }
}
