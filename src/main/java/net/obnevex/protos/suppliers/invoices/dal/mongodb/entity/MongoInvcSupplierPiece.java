package net.obnevex.protos.suppliers.invoices.dal.mongodb.entity;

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
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPiecePaymentRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "InvcSupplierPiece")
@CompoundIndexes(
        {
                @CompoundIndex(name = "refNumberInfo_pattern", def = "{ 'refNumberInfo.pattern': 1 }")
                ,@CompoundIndex(name = "refNumberInfo_groupCounter", def = "{ 'refNumberInfo.groupName':1,'refNumberInfo.groupCounter': 1 }")
        }
)
@Generated
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoInvcSupplierPiece extends MongoAppHomeEntity {
    @Indexed
    private String refNumber;
    private String shortDescription;
    private FncPeriodRef period;
    private RefNumberInfo refNumberInfo;
    private AppInstitutionRef institution;
    private InvcSupplierRef supplier;
    private InvcSupplierPieceTypeRef pieceType;
    @Indexed
    private InvcPieceKind pieceKind;
    private InvcSupplierPieceConfigRef pieceConfig;
    private InvcSupplier supplierSnapshot;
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
    private InvcSupplierPieceRef[] sourcePieces;
    private List<InvcSupplierPiecePaymentRef> paymentsRefs;
    private List<InvcSupplierPiecePayment> paymentsSnapshots;

    private List<FsAttachment> attachments;
    private FsAttachment mainAttachment;
    private boolean abroad;

}
