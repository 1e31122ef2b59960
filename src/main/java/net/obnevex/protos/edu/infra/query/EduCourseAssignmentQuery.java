package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCourseAssignmentRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduCourseAssignmentQuery extends AppEntityQuery<EduCourseAssignmentQuery, EduCourseAssignmentRef> {

    public EduCourseAssignmentQuery() {
        super(EduCourseAssignmentRef.class);
    }

    public EduCourseAssignmentQuery(EduCourseAssignmentQueryData data) {
        super(EduCourseAssignmentRef.class,data);
    }


}
