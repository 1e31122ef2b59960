package net.obnevex.protos.edu.courseevals.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedback;

@TypeScriptModel("EduCourseEvals")
@Generated
public class EduFeedbackRef extends AppEntityRef {

    protected EduFeedbackRef() {
        super();
    }

    public EduFeedbackRef(String id) {
        this(id, null, null, null, null);
    }

    public EduFeedbackRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduFeedbackRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduFeedback");
    }

    public EduFeedbackRef(EduFeedback entity) {
        super(entity, "EduFeedback");
    }

    public static EduFeedbackRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduFeedbackRef(id);
    }

    public static EduFeedbackRef of(EduFeedback entity) {
        return entity == null ? null : new EduFeedbackRef(entity);
    }

}
