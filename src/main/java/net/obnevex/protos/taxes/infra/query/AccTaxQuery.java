package net.obnevex.protos.taxes.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;
import net.obnevex.protos.taxes.infra.model.AccTaxType;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

@TypeScriptModel(AccTaxesModuleId.NAME)
@AppJsonAware
@Generated
public class AccTaxQuery extends AppEntityQuery<AccTaxQuery, AccTaxRef> {
    private EnumQuerySelector<AccTaxType,AccTaxQuery> taxType=new EnumQuerySelector<>(AccTaxType.class,this);

    public AccTaxQuery() {
        super(AccTaxRef.class);
    }

    public AccTaxQuery(AccTaxQueryData data) {
        super(AccTaxRef.class, data);
        taxType.copyFrom(data.getTaxType());
    }

    public EnumQuerySelector<AccTaxType,AccTaxQuery> whereTaxType(){
        return this.taxType;
    }
}
