package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;

@TypeScriptModel("Edu")
@Generated
public class EduTeacherSituationRef extends AppEntityRef {
    protected EduTeacherSituationRef() {
    }

    public EduTeacherSituationRef(String id) {
        this(id,null,null,null,null);
    }

    public EduTeacherSituationRef(String id, String name) {
        this(id,name,null,null,null);
    }

    public EduTeacherSituationRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName,photo, "EduTeacherSituation");
    }

    public EduTeacherSituationRef(EduTeacherSituation entity) {
        super(entity, "EduTeacherSituation");
    }

    public static EduTeacherSituationRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduTeacherSituationRef(id);
    }

    public static EduTeacherSituationRef of(EduTeacherSituation entity) {
        if (entity == null) {
            return null;
        } else {
            return new EduTeacherSituationRef(entity);
        }
    }

}
