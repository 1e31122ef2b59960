package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
public class EduPeriodQuery extends AppTreeHomeEntityQuery<EduPeriodQuery,EduPeriodRef> {
    private AppQuerySelector<AppInstitutionRef,EduPeriodQuery> institution=new AppQuerySelector<>(AppInstitutionRef.class, this);

    public EduPeriodQuery() {
        super(EduPeriodRef.class);
    }
    public EduPeriodQuery(EduPeriodQueryData data) {
        super(EduPeriodRef.class, data);
        this.institution.copyFrom(data.getInstitution());
    }
    public AppQuerySelector<AppInstitutionRef,EduPeriodQuery> whereInstitution(){
        return institution;
    }
}
