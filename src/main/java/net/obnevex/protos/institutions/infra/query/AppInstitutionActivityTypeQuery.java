package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

@AppJsonAware
@TypeScriptModel("Institutions")
@Generated
@GeneratorKeep
public class AppInstitutionActivityTypeQuery extends AppEntityQuery<AppInstitutionActivityTypeQuery, AppInstitutionActivityTypeRef> {

    public AppInstitutionActivityTypeQuery() {
        super(AppInstitutionActivityTypeRef.class);
    }

    public AppInstitutionActivityTypeQuery(AppInstitutionActivityTypeQueryData data) {
        super(AppInstitutionActivityTypeRef.class,data);
    }
}
