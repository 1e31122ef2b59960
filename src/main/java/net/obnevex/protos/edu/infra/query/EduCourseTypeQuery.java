package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduCourseTypeQuery extends AppEntityQuery<EduCourseTypeQuery, EduCourseTypeRef>{

    public EduCourseTypeQuery() {
        super(EduCourseTypeRef.class);
    }
    public EduCourseTypeQuery(EduCourseTypeQueryData data) {
        super(EduCourseTypeRef.class,data);
    }
}
