package net.obnevex.protos.edu.courseevals.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;

@AppJsonAware
@TypeScriptModel("EduCourseEvals")
@Generated
@GeneratorKeep
public class EduFeedbackModelQuery extends AppHomeEntityQuery<EduFeedbackModelQuery, EduFeedbackModelRef> {
    public EduFeedbackModelQuery() {
        super(EduFeedbackModelRef.class);
    }

    public EduFeedbackModelQuery(EduFeedbackModelQueryData data) {
        super(EduFeedbackModelRef.class, data);
    }
}
