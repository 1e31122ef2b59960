package net.obnevex.protos.edu.courseevals.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModel;

@TypeScriptModel("EduCourseEvals")
@Generated
public class EduFeedbackModelRef extends AppEntityRef {

    protected EduFeedbackModelRef() {
        super();
    }

    public EduFeedbackModelRef(String id) {
        this(id, null, null, null, null);
    }

    public EduFeedbackModelRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduFeedbackModelRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduFeedbackModel");
    }

    public EduFeedbackModelRef(EduFeedbackModel entity) {
        super(entity, "EduFeedbackModel");
    }

    public static EduFeedbackModelRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduFeedbackModelRef(id);
    }

    public static EduFeedbackModelRef of(EduFeedbackModel entity) {
        return entity == null ? null : new EduFeedbackModelRef(entity);
    }

}
