package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

@AppJsonAware
@TypeScriptModel(value = "Edu")
@Generated
@GeneratorKeep
public class EduProgramQuery extends AppHomeEntityQuery<EduProgramQuery, EduProgramRef> {
    private AppQuerySelector<EduPeriodRef, EduProgramQuery> period = new AppQuerySelector<>(EduPeriodRef.class, this);

    public EduProgramQuery() {
        super(EduProgramRef.class);
    }

    public EduProgramQuery(EduProgramQueryData data) {
        super(EduProgramRef.class, data);
        period.copyFrom(data.getPeriod());
    }

    public AppQuerySelector<EduPeriodRef, EduProgramQuery> wherePeriod() {
        return period;
    }

}
