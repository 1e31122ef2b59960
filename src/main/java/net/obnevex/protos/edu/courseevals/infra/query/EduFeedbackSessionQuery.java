package net.obnevex.protos.edu.courseevals.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackSessionRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

@AppJsonAware
@TypeScriptModel("EduCourseEvals")
@Generated
@GeneratorKeep
public class EduFeedbackSessionQuery extends AppHomeEntityQuery<EduFeedbackSessionQuery, EduFeedbackSessionRef> {
    private AppTreeRefQuerySelector<EduPeriodRef, EduFeedbackSessionQuery> period = new AppTreeRefQuerySelector<>(EduPeriodRef.class, this);

    public EduFeedbackSessionQuery() {
        super(EduFeedbackSessionRef.class);
    }

    public EduFeedbackSessionQuery(EduFeedbackSessionQueryData data) {
        super(EduFeedbackSessionRef.class, data);
        period.copyFrom(data.getPeriod());
    }

    public AppTreeRefQuerySelector<EduPeriodRef, EduFeedbackSessionQuery> wherePeriod() {
        return period;
    }
}
