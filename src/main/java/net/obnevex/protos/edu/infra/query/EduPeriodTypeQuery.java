package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPeriodTypeRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
public class EduPeriodTypeQuery extends AppEntityQuery<EduPeriodTypeQuery,EduPeriodTypeRef> {
    private AppQuerySelector<AppInstitutionRef,EduPeriodTypeQuery> institution=new AppQuerySelector<>(AppInstitutionRef.class, this);

    public EduPeriodTypeQuery() {
        super(EduPeriodTypeRef.class);
    }
    public EduPeriodTypeQuery(EduPeriodTypeQueryData data) {
        super(EduPeriodTypeRef.class, data);
        this.institution.copyFrom(data.getInstitution());
    }
    public AppQuerySelector<AppInstitutionRef,EduPeriodTypeQuery> whereInstitution(){
        return institution;
    }
}
