package net.obnevex.protos.edu.courseevals.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModelGroup;

@TypeScriptModel("EduCourseEvals")
@Generated
public class EduFeedbackModelGroupRef extends AppEntityRef {

    protected EduFeedbackModelGroupRef() {
        super();
    }

    public EduFeedbackModelGroupRef(String id) {
        this(id, null, null, null, null);
    }

    public EduFeedbackModelGroupRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduFeedbackModelGroupRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduFeedbackModelGroup");
    }

    public EduFeedbackModelGroupRef(EduFeedbackModelGroup entity) {
        super(entity, "EduFeedbackModelGroup");
    }

    public static EduFeedbackModelGroupRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduFeedbackModelGroupRef(id);
    }

    public static EduFeedbackModelGroupRef of(EduFeedbackModelGroup entity) {
        return entity == null ? null : new EduFeedbackModelGroupRef(entity);
    }

}
