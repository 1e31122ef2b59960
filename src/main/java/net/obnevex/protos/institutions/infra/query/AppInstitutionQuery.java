package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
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
public class AppInstitutionQuery extends AppTreeEntityQuery<AppInstitutionQuery, AppInstitutionRef> {

    private AppQuerySelector<AppInstitutionActivityRef, AppInstitutionQuery> activity
            = new AppQuerySelector(AppInstitutionActivityRef.class, this);
    private AppQuerySelector<AppInstitutionTypeRef, AppInstitutionQuery> type
            = new AppQuerySelector(AppInstitutionTypeRef.class, this);
    private BooleanQuerySelector<AppInstitutionQuery> managedInstitution = new BooleanQuerySelector(this);

    public AppInstitutionQuery(){
        super(AppInstitutionRef.class);
    }

    public AppInstitutionQuery(AppInstitutionQueryData data){
        super(AppInstitutionRef.class,data);
        activity.copyFrom(data.getActivity());
        type.copyFrom(data.getType());
        managedInstitution.copyFrom(data.getManagedInstitution());
    }

    public AppQuerySelector<AppInstitutionActivityRef, AppInstitutionQuery> whereActivity() {
        return activity;
    }

    public AppQuerySelector<AppInstitutionTypeRef, AppInstitutionQuery> whereType() {
        return type;
    }

    public BooleanQuerySelector<AppInstitutionQuery> whereManagedInstitution() {
        return managedInstitution;
    }
}
