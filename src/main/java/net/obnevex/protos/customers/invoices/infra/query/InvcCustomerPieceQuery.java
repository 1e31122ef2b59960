package net.obnevex.protos.customers.invoices.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceConfigRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceTypeRef;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcPieceStatusType;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

/**
 * this file is generated automatically. do not edit. any modification will be
 * ignored
 */
@AppJsonAware
@TypeScriptModel(value = "CustomerInvoices")
@Generated
public class InvcCustomerPieceQuery extends AppHomeEntityQuery<InvcCustomerPieceQuery, InvcCustomerPieceRef> {

    private EnumQuerySelector<InvcPieceKind, InvcCustomerPieceQuery> pieceKind
            = new EnumQuerySelector<InvcPieceKind, InvcCustomerPieceQuery>(InvcPieceKind.class, this);

    private AppTreeRefQuerySelector<FncPeriodRef, InvcCustomerPieceQuery> period
            = new AppTreeRefQuerySelector<FncPeriodRef, InvcCustomerPieceQuery>(FncPeriodRef.class, this);

    private AppRefQuerySelector<InvcCustomerPieceTypeRef, InvcCustomerPieceQuery> pieceType
            = new AppRefQuerySelector<InvcCustomerPieceTypeRef, InvcCustomerPieceQuery>(InvcCustomerPieceTypeRef.class, this);

    private AppRefQuerySelector<InvcCustomerPieceConfigRef, InvcCustomerPieceQuery> pieceConfig
            = new AppRefQuerySelector<InvcCustomerPieceConfigRef, InvcCustomerPieceQuery>(InvcCustomerPieceConfigRef.class, this);

    private AppRefQuerySelector<AppUserRef, InvcCustomerPieceQuery> responsible
            = new AppRefQuerySelector<AppUserRef, InvcCustomerPieceQuery>(AppUserRef.class, this);

    private AppRefQuerySelector<InvcCustomerRef, InvcCustomerPieceQuery> customer
            = new AppRefQuerySelector<InvcCustomerRef, InvcCustomerPieceQuery>(InvcCustomerRef.class, this);

    private AppRefQuerySelector<AppInstitutionRef, InvcCustomerPieceQuery> institution
            = new AppRefQuerySelector<AppInstitutionRef, InvcCustomerPieceQuery>(AppInstitutionRef.class, this);

    private AppRefQuerySelector<InvcPieceStatusRef, InvcCustomerPieceQuery> status
            = new AppRefQuerySelector(InvcPieceStatusRef.class, this);
    private EnumQuerySelector<InvcPieceStatusType, InvcCustomerPieceQuery> statusType
            = new EnumQuerySelector(InvcPieceStatusType.class, this);
    private StringQuerySelector<InvcCustomerPieceQuery> refNumber
            = new StringQuerySelector(this);
    private StringQuerySelector<InvcCustomerPieceQuery> refNumberGroupName
            = new StringQuerySelector(this);
    private StringQuerySelector<InvcCustomerPieceQuery> refNumberPattern
            = new StringQuerySelector(this);
    private LongQuerySelector<InvcCustomerPieceQuery> refNumberGroupCounter
            = new LongQuerySelector(this);
    private BooleanQuerySelector<InvcCustomerPieceQuery> asCustomer
            = new BooleanQuerySelector(this);
    private InstantQuerySelector<InvcCustomerPieceQuery> date
            = new InstantQuerySelector(this);
    private InstantQuerySelector<InvcCustomerPieceQuery> dueDate
            = new InstantQuerySelector(this);
    private BooleanQuerySelector<InvcCustomerPieceQuery> emailNoticeOfDefaultSent
            = new BooleanQuerySelector(this);

    public InvcCustomerPieceQuery() {
        super(InvcCustomerPieceRef.class);
    }

    public InvcCustomerPieceQuery(InvcCustomerPieceQueryData data) {
        super(InvcCustomerPieceRef.class, data);
        this.pieceKind.copyFrom(data.getPieceKind());
        this.pieceType.copyFrom(data.getPieceType());
        this.pieceConfig.copyFrom(data.getPieceConfig());
        this.responsible.copyFrom(data.getResponsible());
        this.customer.copyFrom(data.getCustomer());
        this.institution.copyFrom(data.getInstitution());
        this.status.copyFrom(data.getStatus());
        this.date.copyFrom(data.getDate());
        this.refNumber.copyFrom(data.getRefNumber());
        this.refNumberGroupName.copyFrom(data.getRefNumberGroupName());
        this.refNumberGroupCounter.copyFrom(data.getRefNumberGroupCounter());
        this.refNumberPattern.copyFrom(data.getRefNumberPattern());
        this.period.copyFrom(data.getPeriod());
        this.asCustomer.copyFrom(data.getAsCustomer());
        this.statusType.copyFrom(data.getStatusType());
        this.emailNoticeOfDefaultSent.copyFrom(data.getEmailNoticeOfDefaultSent());
        this.dueDate.copyFrom(data.getDueDate());
    }

    public EnumQuerySelector<InvcPieceStatusType, InvcCustomerPieceQuery> whereStatusType() {
        return statusType;
    }

    public AppTreeRefQuerySelector<FncPeriodRef, InvcCustomerPieceQuery> wherePeriod() {
        return period;
    }

    public EnumQuerySelector<InvcPieceKind, InvcCustomerPieceQuery> wherePieceKind() {
        return pieceKind;
    }

    public AppRefQuerySelector<InvcCustomerPieceTypeRef, InvcCustomerPieceQuery> wherePieceType() {
        return pieceType;
    }

    public AppRefQuerySelector<InvcCustomerPieceConfigRef, InvcCustomerPieceQuery> wherePieceConfig() {
        return pieceConfig;
    }

    public AppRefQuerySelector<AppUserRef, InvcCustomerPieceQuery> whereResponsible() {
        return responsible;
    }

    public AppRefQuerySelector<InvcCustomerRef, InvcCustomerPieceQuery> whereCustomer() {
        return customer;
    }

    public AppRefQuerySelector<AppInstitutionRef, InvcCustomerPieceQuery> whereInstitution() {
        return institution;
    }

    public InstantQuerySelector<InvcCustomerPieceQuery> whereDate() {
        return date;
    }

    public InstantQuerySelector<InvcCustomerPieceQuery> whereDueDate() {
        return dueDate;
    }

    public AppRefQuerySelector<InvcPieceStatusRef, InvcCustomerPieceQuery> whereStatus() {
        return status;
    }

    public StringQuerySelector<InvcCustomerPieceQuery> whereRefNumber() {
        return refNumber;
    }

    public StringQuerySelector<InvcCustomerPieceQuery> whereRefNumberGroupName() {
        return refNumberGroupName;
    }

    public StringQuerySelector<InvcCustomerPieceQuery> whereRefNumberPattern() {
        return refNumberPattern;
    }

    public LongQuerySelector<InvcCustomerPieceQuery> whereRefNumberGroupCounter() {
        return refNumberGroupCounter;
    }

    public BooleanQuerySelector<InvcCustomerPieceQuery> whereAsCustomer() {
        return asCustomer;
    }

    public BooleanQuerySelector<InvcCustomerPieceQuery> whereEmailNoticeOfDefaultSent() {
        return emailNoticeOfDefaultSent;
    }
}
