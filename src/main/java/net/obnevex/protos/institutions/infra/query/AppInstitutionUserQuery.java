package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionUserRef;

@AppJsonAware
@TypeScriptModel("Institutions")
@Generated
@GeneratorKeep
public class AppInstitutionUserQuery extends AppTreeEntityQuery<AppInstitutionUserQuery, AppInstitutionUserRef> {
    private AppRefQuerySelector<AppInstitutionRef, AppInstitutionUserQuery> institution = new AppRefQuerySelector<>(AppInstitutionRef.class, this);
    private AppRefQuerySelector<AppUserRef, AppInstitutionUserQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);

    public AppInstitutionUserQuery() {
        super(AppInstitutionUserRef.class);
    }

    public AppInstitutionUserQuery(AppInstitutionUserQueryData data) {
        super(AppInstitutionUserRef.class, data);
        institution.copyFrom(data.getInstitution());
        user.copyFrom(data.getUser());

    }

    public AppRefQuerySelector<AppInstitutionRef, AppInstitutionUserQuery> whereInstitution() {
        return institution;
    }

    public AppRefQuerySelector<AppUserRef, AppInstitutionUserQuery> whereUser() {
        return user;
    }
}
