/*
 * Student extension data attached to an identity under the STUDENT type key, holding current and
 * past subscriptions plus milestones; static helpers read it from an AppIdentity, returning null
 * for a null identity.
 */
package net.obnevex.protos.edu.infra.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityExt;
import net.obnevex.protos.identities.infra.model.AppIdentityType;

@Getter
@Setter
@TypeScriptModel(value = "EduStudents")
public class EduStudentInfo extends AppIdentityExt {
    /**
     * Registered once at class load; the constructor hands it to the superclass and both lookups
     * use it as the key.
     */
    public static final AppIdentityType STUDENT = AppIdentityType.register("STUDENT", EduStudentInfo.class);

    private EduStudentSubscription actual;
    private List<EduStudentSubscription> actuals;
    private List<EduStudentSubscription> all;
    private List<EduStudentMilestone> milestones;

    public EduStudentInfo() {
        super(STUDENT);
    }


    /**
     * Passes EduStudentInfo::new so getSafeInfo has a factory for building an instance.
     */
    public static EduStudentInfo ofSafe(AppIdentity contact) {
        if (contact == null) {
            return null;
        }
        return contact.getSafeInfo(STUDENT, EduStudentInfo::new);
    }

    public static EduStudentInfo of(AppIdentity contact) {
        if (contact == null) {
            return null;
        }
        // Casts whatever getInfo returns for the STUDENT key; unlike ofSafe, it supplies no
        // factory.
        return (EduStudentInfo) contact.getInfo(STUDENT);
    }
}
