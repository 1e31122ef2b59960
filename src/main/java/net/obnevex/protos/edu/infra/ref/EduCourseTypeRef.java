package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduCourseType;

@TypeScriptModel("Edu")
@Generated
public class EduCourseTypeRef extends AppEntityRef {
    protected EduCourseTypeRef() {
    }

    public EduCourseTypeRef(String id) {
        this(id,null,null,null,null);
    }

    public EduCourseTypeRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduCourseTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduCourseType");
    }

    public EduCourseTypeRef(EduCourseType entity) {
        super(entity, "EduCourseType");
    }

    public static EduCourseTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduCourseTypeRef(id);
    }

    public static EduCourseTypeRef of(EduCourseType entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduCourseTypeRef(entity);
        }
    }

}
