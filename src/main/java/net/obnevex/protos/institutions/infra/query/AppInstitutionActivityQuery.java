package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

@AppJsonAware
@TypeScriptModel("Institutions")
@Generated
@GeneratorKeep
public class AppInstitutionActivityQuery extends AppTreeEntityQuery<AppInstitutionActivityQuery, AppInstitutionActivityRef> {
    private AppQuerySelector<AppInstitutionActivityTypeRef, AppInstitutionActivityQuery> type = new AppQuerySelector<>(AppInstitutionActivityTypeRef.class, this);

    public AppInstitutionActivityQuery() {
        super(AppInstitutionActivityRef.class);
    }

    public AppInstitutionActivityQuery(AppInstitutionActivityQueryData data) {
        super(AppInstitutionActivityRef.class,data);
        this.type.copyFrom(data.getType());
    }

    public AppQuerySelector<AppInstitutionActivityTypeRef, AppInstitutionActivityQuery> whereType() {
        return type;
    }
}
