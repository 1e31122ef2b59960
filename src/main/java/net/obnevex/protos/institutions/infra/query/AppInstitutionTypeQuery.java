package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

@AppJsonAware
@TypeScriptModel("Institutions")
@Generated
@GeneratorKeep
public class AppInstitutionTypeQuery extends AppEntityQuery<AppInstitutionTypeQuery, AppInstitutionTypeRef> {
    public AppInstitutionTypeQuery() {
        super(AppInstitutionTypeRef.class);
    }

    public AppInstitutionTypeQuery(AppInstitutionTypeQueryData data) {
        super(AppInstitutionTypeRef.class, data);
    }
}
