package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

@AppJsonAware
@ForModule("Institutions")
@TypeScriptModel
@Generated
@GeneratorKeep
public class AppInstitutionAreaQuery extends AppTreeHomeEntityQuery<AppInstitutionAreaQuery, AppInstitutionAreaRef> {
    private AppQuerySelector<AppInstitutionAreaTypeRef, AppInstitutionAreaQuery> type = new AppQuerySelector<>(AppInstitutionAreaTypeRef.class, this);
    private AppQuerySelector<AppInstitutionRef, AppInstitutionAreaQuery> institution = new AppQuerySelector<>(AppInstitutionRef.class, this);

    public AppInstitutionAreaQuery() {
        super(AppInstitutionAreaRef.class);
    }

    public AppInstitutionAreaQuery(AppInstitutionAreaQueryData data) {
        super(AppInstitutionAreaRef.class,data);
        type.copyFrom(data.getType());
        institution.copyFrom(data.getInstitution());
    }

    public AppQuerySelector<AppInstitutionAreaTypeRef, AppInstitutionAreaQuery> whereType() {
        return type;
    }

    public AppQuerySelector<AppInstitutionRef, AppInstitutionAreaQuery> whereInstitution() {
        return institution;
    }
}
