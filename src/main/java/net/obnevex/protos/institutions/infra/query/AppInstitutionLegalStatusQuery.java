package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;

@AppJsonAware
@ForModule("Institutions")
@TypeScriptModel
@Generated
@GeneratorKeep
public class AppInstitutionLegalStatusQuery extends AppTreeEntityQuery<AppInstitutionLegalStatusQuery, AppInstitutionLegalStatusRef> {

    private EnumQuerySelector<AppLegalEntityType, AppInstitutionLegalStatusQuery> type = new EnumQuerySelector(AppLegalEntityType.class, this);

    public AppInstitutionLegalStatusQuery(){
        super(AppInstitutionLegalStatusRef.class);
    }

    public AppInstitutionLegalStatusQuery(AppInstitutionLegalStatusQueryData data){
        super(AppInstitutionLegalStatusRef.class,data);
        type.copyFrom(data.getType());
    }

    public EnumQuerySelector<AppLegalEntityType, AppInstitutionLegalStatusQuery> whereType() {
        return type;
    }
}
