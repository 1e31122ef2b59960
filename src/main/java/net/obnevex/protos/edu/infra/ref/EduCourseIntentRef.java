package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCourseIntent;

@TypeScriptModel("EduTeachers")
@Generated
public class EduCourseIntentRef extends AppEntityRef {
    protected EduCourseIntentRef() {
    }

    public EduCourseIntentRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCourseIntentRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCourseIntentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCourseIntent");
    }

    public EduCourseIntentRef(EduCourseIntent entity) {
        super(entity, "EduCourseIntent");
    }

    public static EduCourseIntentRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCourseIntentRef(id);
    }

    public static EduCourseIntentRef of(EduCourseIntent entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCourseIntentRef(entity);
        }
    }

}
