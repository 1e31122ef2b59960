package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCourseIntentRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduCourseIntentQuery extends AppEntityQuery<EduCourseIntentQuery, EduCourseIntentRef> {

    public EduCourseIntentQuery() {
        super(EduCourseIntentRef.class);
    }

    public EduCourseIntentQuery(EduCourseIntentQueryData data) {
        super(EduCourseIntentRef.class,data);
    }


}
