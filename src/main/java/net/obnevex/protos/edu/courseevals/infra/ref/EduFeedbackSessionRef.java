package net.obnevex.protos.edu.courseevals.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackSession;

@TypeScriptModel("EduCourseEvals")
@Generated
public class EduFeedbackSessionRef extends AppEntityRef {

    protected EduFeedbackSessionRef() {
        super();
    }

    public EduFeedbackSessionRef(String id) {
        this(id, null, null, null, null);
    }

    public EduFeedbackSessionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduFeedbackSessionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduFeedbackSession");
    }

    public EduFeedbackSessionRef(EduFeedbackSession entity) {
        super(entity, "EduFeedbackSession");
    }

    public static EduFeedbackSessionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduFeedbackSessionRef(id);
    }

    public static EduFeedbackSessionRef of(EduFeedbackSession entity) {
        return entity == null ? null : new EduFeedbackSessionRef(entity);
    }

}
