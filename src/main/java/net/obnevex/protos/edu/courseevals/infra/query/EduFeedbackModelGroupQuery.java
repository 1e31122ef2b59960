package net.obnevex.protos.edu.courseevals.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;

@AppJsonAware
@TypeScriptModel("EduCourseEvals")
@Generated
@GeneratorKeep
public class EduFeedbackModelGroupQuery extends AppHomeEntityQuery<EduFeedbackModelGroupQuery, EduFeedbackModelGroupRef> {
    public EduFeedbackModelGroupQuery() {
        super(EduFeedbackModelGroupRef.class);
    }

    public EduFeedbackModelGroupQuery(EduFeedbackModelGroupQueryData data) {
        super(EduFeedbackModelGroupRef.class, data);
    }
}
