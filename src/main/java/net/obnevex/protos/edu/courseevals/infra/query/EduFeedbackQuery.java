package net.obnevex.protos.edu.courseevals.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;

@AppJsonAware
@TypeScriptModel("EduCourseEvals")
@Generated
@GeneratorKeep
public class EduFeedbackQuery extends AppHomeEntityQuery<EduFeedbackQuery, EduFeedbackRef> {
    public EduFeedbackQuery() {
        super(EduFeedbackRef.class);
    }

    public EduFeedbackQuery(EduFeedbackQueryData data) {
        super(EduFeedbackRef.class, data);
    }
}
