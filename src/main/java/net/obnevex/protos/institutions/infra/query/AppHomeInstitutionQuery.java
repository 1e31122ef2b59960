package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

@AppJsonAware
@TypeScriptModel("Institutions")
@Generated
@GeneratorKeep
public class AppHomeInstitutionQuery extends AppTreeEntityQuery<AppHomeInstitutionQuery, AppHomeInstitutionRef> {
    private AppQuerySelector<AppInstitutionActivityRef, AppHomeInstitutionQuery> activity = new AppQuerySelector<>(AppInstitutionActivityRef.class, this);
    private AppQuerySelector<AppInstitutionTypeRef, AppHomeInstitutionQuery> type = new AppQuerySelector<>(AppInstitutionTypeRef.class, this);
    private BooleanQuerySelector<AppHomeInstitutionQuery> managedInstitution = new BooleanQuerySelector<>(this);

    public AppHomeInstitutionQuery() {
        super(AppHomeInstitutionRef.class);
    }

    public AppHomeInstitutionQuery(AppHomeInstitutionQueryData data) {
        super(AppHomeInstitutionRef.class,data);
        this.activity.copyFrom(data.getActivity());
        this.type.copyFrom(data.getType());
        this.managedInstitution.copyFrom(data.getManagedInstitution());
    }

    public AppQuerySelector<AppInstitutionActivityRef, AppHomeInstitutionQuery> whereActivity() {
        return activity;
    }

    public AppQuerySelector<AppInstitutionTypeRef, AppHomeInstitutionQuery> whereType() {
        return type;
    }

    public BooleanQuerySelector<AppHomeInstitutionQuery> whereManagedInstitution() {
        return managedInstitution;
    }
}
