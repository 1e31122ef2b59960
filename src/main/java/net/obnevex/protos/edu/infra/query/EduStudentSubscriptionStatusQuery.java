package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduStudentSubscriptionStatusRef;

@AppJsonAware
@TypeScriptModel("EduStudents")
@Generated
public class EduStudentSubscriptionStatusQuery extends AppEntityQuery<EduStudentSubscriptionStatusQuery, EduStudentSubscriptionStatusRef> {


    public EduStudentSubscriptionStatusQuery() {
        super(EduStudentSubscriptionStatusRef.class);
    }

    public EduStudentSubscriptionStatusQuery(EduStudentSubscriptionStatusQueryData data) {
        super(EduStudentSubscriptionStatusRef.class, data);
    }

}
