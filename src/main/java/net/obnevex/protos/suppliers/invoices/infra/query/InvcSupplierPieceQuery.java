package net.obnevex.protos.suppliers.invoices.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceConfigRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceTypeRef;

@TypeScriptModel("SupplierInvoices")
@AppJsonAware
@Generated
public class InvcSupplierPieceQuery extends AppHomeEntityQuery<InvcSupplierPieceQuery, InvcSupplierPieceRef> {

    private EnumQuerySelector<InvcPieceKind, InvcSupplierPieceQuery> pieceKind = new EnumQuerySelector(InvcPieceKind.class, this);
    private AppTreeRefQuerySelector<FncPeriodRef, InvcSupplierPieceQuery> period = new AppTreeRefQuerySelector(FncPeriodRef.class, this);
    private AppRefQuerySelector<InvcSupplierPieceTypeRef, InvcSupplierPieceQuery> pieceType = new AppRefQuerySelector(InvcSupplierPieceTypeRef.class, this);
    private AppRefQuerySelector<InvcSupplierPieceConfigRef, InvcSupplierPieceQuery> pieceConfig = new AppRefQuerySelector(InvcSupplierPieceConfigRef.class, this);
    private AppRefQuerySelector<AppUserRef, InvcSupplierPieceQuery> responsible = new AppRefQuerySelector(AppUserRef.class, this);
    private AppRefQuerySelector<InvcSupplierRef, InvcSupplierPieceQuery> supplier = new AppRefQuerySelector(InvcSupplierRef.class, this);
    private AppRefQuerySelector<AppInstitutionRef, InvcSupplierPieceQuery> institution = new AppRefQuerySelector(AppInstitutionRef.class, this);
    private AppRefQuerySelector<InvcPieceStatusRef, InvcSupplierPieceQuery> status = new AppRefQuerySelector(InvcPieceStatusRef.class, this);
    private StringQuerySelector<InvcSupplierPieceQuery> refNumber = new StringQuerySelector(this);
    private InstantQuerySelector<InvcSupplierPieceQuery> date = new InstantQuerySelector(this);
    private StringQuerySelector<InvcSupplierPieceQuery> refNumberGroupName = new StringQuerySelector(this);
    private StringQuerySelector<InvcSupplierPieceQuery> refNumberPattern = new StringQuerySelector(this);
    private LongQuerySelector<InvcSupplierPieceQuery> refNumberGroupCounter = new LongQuerySelector(this);

    public InvcSupplierPieceQuery() {
        super(InvcSupplierPieceRef.class);
    }

    public InvcSupplierPieceQuery(InvcSupplierPieceQueryData data) {
        super(InvcSupplierPieceRef.class, data);
        pieceKind.copyFrom(data.getPieceKind());
        pieceType.copyFrom(data.getPieceType());
        pieceConfig.copyFrom(data.getPieceConfig());
        responsible.copyFrom(data.getResponsible());
        supplier.copyFrom(data.getSupplier());
        institution.copyFrom(data.getInstitution());
        status.copyFrom(data.getStatus());
        refNumber.copyFrom(data.getRefNumber());
        date.copyFrom(data.getDate());
        refNumberGroupName.copyFrom(data.getRefNumberGroupName());
        refNumberGroupCounter.copyFrom(data.getRefNumberGroupCounter());
        refNumberPattern.copyFrom(data.getRefNumberPattern());
        period.copyFrom(data.getPeriod());
    }

    public AppTreeRefQuerySelector<FncPeriodRef, InvcSupplierPieceQuery> wherePeriod() {
        return period;
    }

    public EnumQuerySelector<InvcPieceKind, InvcSupplierPieceQuery> wherePieceKind() {
        return pieceKind;
    }

    public AppRefQuerySelector<InvcSupplierPieceTypeRef, InvcSupplierPieceQuery> wherePieceType() {
        return pieceType;
    }

    public AppRefQuerySelector<InvcSupplierPieceConfigRef, InvcSupplierPieceQuery> wherePieceConfig() {
        return pieceConfig;
    }

    public AppRefQuerySelector<AppUserRef, InvcSupplierPieceQuery> whereResponsible() {
        return responsible;
    }

    public AppRefQuerySelector<InvcSupplierRef, InvcSupplierPieceQuery> whereSupplier() {
        return supplier;
    }

    public AppRefQuerySelector<AppInstitutionRef, InvcSupplierPieceQuery> whereInstitution() {
        return institution;
    }

    public StringQuerySelector<InvcSupplierPieceQuery> whereRefNumber() {
        return refNumber;
    }

    public InstantQuerySelector<InvcSupplierPieceQuery> whereDate() {
        return date;
    }

    public AppRefQuerySelector<InvcPieceStatusRef, InvcSupplierPieceQuery> whereStatus() {
        return status;
    }

    public StringQuerySelector<InvcSupplierPieceQuery> whereRefNumberGroupName() {
        return refNumberGroupName;
    }

    public StringQuerySelector<InvcSupplierPieceQuery> whereRefNumberPattern() {
        return refNumberPattern;
    }

    public LongQuerySelector<InvcSupplierPieceQuery> whereRefNumberGroupCounter() {
        return refNumberGroupCounter;
    }

}
