package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;

@TypeScriptModel("EduStudents")
@Generated
public class EduStudentSubscriptionRef extends AppEntityRef {

    protected EduStudentSubscriptionRef() {
    }

    public EduStudentSubscriptionRef(String id) {
        this(id, null, null, null, null);
    }

    public EduStudentSubscriptionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduStudentSubscriptionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduStudentSubscription");
    }

    public EduStudentSubscriptionRef(EduStudentSubscription entity) {
        super(entity, "EduStudentSubscription");
    }


    public static EduStudentSubscriptionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduStudentSubscriptionRef(id);
    }

    public static EduStudentSubscriptionRef of(EduStudentSubscription entity) {
        return entity == null ? null : new EduStudentSubscriptionRef(entity);
    }
}
