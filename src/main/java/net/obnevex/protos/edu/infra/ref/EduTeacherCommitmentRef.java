package net.obnevex.protos.edu.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;

@TypeScriptModel("EduTeachers")
@Generated
public class EduTeacherCommitmentRef extends AppEntityRef {

    protected EduTeacherCommitmentRef() {
    }

    public EduTeacherCommitmentRef(String id) {
        this(id, null, null, null, null);
    }

    public EduTeacherCommitmentRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public EduTeacherCommitmentRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "EduTeacherCommitment");
    }

    public EduTeacherCommitmentRef(EduTeacherCommitment entity) {
        super(entity, "EduTeacherCommitment");
    }


    public static EduTeacherCommitmentRef of(String id) {
        return NBlankable.isBlank(id) ? null : new EduTeacherCommitmentRef(id);
    }

    public static EduTeacherCommitmentRef of(EduTeacherCommitment entity) {
        return entity == null ? null : new EduTeacherCommitmentRef(entity);
    }
}
