package net.obnevex.protos.edu.infra.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

@TypeScriptModel("EduTeachers")
@Getter
@Setter
public class EduTeacherInfo extends AppIdentityExt {

    /**
     * Registered once at class load, so TEACHER maps to this class before any instance is built.
     */
    public static final AppIdentityType TEACHER = AppIdentityType.register("TEACHER", EduTeacherInfo.class);

    private EduTeacherCommitment actual;
    private List<EduTeacherCommitment> actuals;
    private List<EduTeacherCommitment> all;

    public EduTeacherInfo() {
        super(TEACHER);
    }

    // Like of(), but supplies a new instance when the identity has no teacher info
    public static EduTeacherInfo ofSafe(AppIdentity contact) {
        // A null contact yields null rather than an exception.
        if (contact == null) {
            return null;
        }
        // This holds only if info stored under TEACHER is always an EduTeacherInfo.
        return contact.getSafeInfo(TEACHER, EduTeacherInfo::new);
    }

    public static EduTeacherInfo of(AppIdentity contact) {
        if (contact == null) {
            return null;
        }
        // Unlike ofSafe, nothing is created here.
        return (EduTeacherInfo) contact.getInfo(TEACHER);
    }
}
