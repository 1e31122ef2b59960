package net.obnevex.protos.edu.teachers.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.teachers.infra.ref.EduCourseIntentRef;

@AppJsonAware
@TypeScriptModel("EduTeachers")
@Generated
@GeneratorKeep
public class EduCourseIntentQuery extends AppEntityQuery<EduCourseIntentQuery, EduCourseIntentRef> {
    public EduCourseIntentQuery() {
        super(EduCourseIntentRef.class);
    }

    public EduCourseIntentQuery(EduCourseIntentQueryData data) {
        super(EduCourseIntentRef.class, data);
    }


}
