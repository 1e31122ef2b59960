package net.obnevex.protos.customers.invoices.dal.mongodb.entity;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.currencies.infra.model.FncCurrencyExchangeInfo;
import net.obnevex.protos.currencies.infra.ref.FncCurrencyRef;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiecePayment;
import net.obnevex.protos.customers.invoices.infra.model.InvcPieceValidationStatus;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPiecePaymentRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvcCustomerPiece")
@Generated
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@CompoundIndexes({
        @CompoundIndex(name = "refNumberInfo_pattern", def = "{ 'refNumberInfo.pattern': 1 }"),
        @CompoundIndex(name = "refNumberInfo_groupCounter", def = "{ 'refNumberInfo.groupName':1,'refNumberInfo.groupCounter': 1 }")
})
public class MongoInvcCustomerPiece extends MongoAppHomeEntity {
    @Indexed
    private String refNumber;
    private String shortDescription;
    private FncPeriodRef period;
    private RefNumberInfo refNumberInfo;
    private AppInstitutionRef institution;
    private InvcCustomerRef customer;
    private InvcCustomerPieceTypeRef pieceType;
    @Indexed
    private InvcPieceKind pieceKind;
    private InvcCustomerPieceConfigRef pieceConfig;
    private InvcCustomer customerSnapshot;
    private AppUserRef responsible;
    private String photo;
    @Indexed
    @InstantAsLocalDate
    private Instant date;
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
    private String bcNumber;
    private List<InvcCustomerPiecePaymentRef> paymentsRefs;
    private List<InvcCustomerPiecePayment> paymentsSnapshots;
    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    private boolean abroad;

    private InvcPieceValidationStatus validationStatus;

    private String ttnRef;
}
