/*
 * Seeds one demo teacher commitment. createDemoTeachers returns when any commitment already
 * exists. Otherwise createDefaultDemoTeacher reuses or creates the "teacher" user and its
 * identity, in the same way as the student seeder. It then builds a commitment bound to the first
 * institution with Edu, the first root period, a random department of that institution, and a
 * random degree and situation, and stores it through edu.addTeacherCommitment.
 */
package net.obnevex.protos.edu.service.impl.data;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionDepartment;
import net.obnevex.protos.institutions.infra.query.AppInstitutionDepartmentQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Edu")
public class EduTeacherDemoDataService implements Runnable {
    /**
     * Every collaborator is injected lazily, so each module is resolved only when a seeding method
     * first calls it.
     */
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    private EduModule edu;
    @Autowired
    @Lazy
    private AppInstitutionsModule institutionsModule;
    @Autowired
    @Lazy
    private AppUsersModule users;
    @Autowired
    @Lazy
    private AppImportService importService;
    @Autowired
    @Lazy
    private AppSecurityService securityService;

    private void createDefaultDemoTeacher() {
        final String teacherUserName = "teacher";
        // A name lookup first lets repeated runs reuse the "teacher" account rather than create a
        // duplicate user.
        AppUser user = users.findUserByName(teacherUserName).orNull();
        AppIdentity identity;
        if (user == null) {
            identity = identities.generateRandomIdentity();
            user = new AppUser();
            user.setEnabled(true);
            identity.getPerson().setFirstName("Teacher");
            identity.getPerson().setLastName("Of The System");
            user.setShortName(teacherUserName);
            user.setName("Teacher Of The System");
            user.setFirstName("Teacher");
            user.setLastName("Of The System");
            user.setLongName("Teacher Of The System");
            // The user is stored before its reference is used for the password and the identity
            // link.
            users.addUser(user);
            securityService.updatePassword(user.toRef(), "student");
            identity.setUser(user.toRef());
            identities.addIdentity(identity);
        } else {
            // For an existing user, the identity already tied to that user is reused as the
            // commitment's owner.
            identity = NOptional.ofNamedSingleton(
                    identities.findIdentitiesByQuery(new AppIdentityQuery()
                            .whereUser().includeLast(user.toRef())
                    ), "Teacher Of The System"
            ).get();
        }

        List<AppHomeInstitutionRef> institutions = edu.findInstitutionRefsWithEdu();
        // At least one institution with Edu must exist, or get(0) throws
        // IndexOutOfBoundsException; only the first one returned is used.
        AppHomeInstitutionRef institution = institutions.get(0);

        // Only root periods are considered, and the first one returned becomes the commitment
        // period, so the result depends on the query's order.
        List<EduPeriod> allPeriods = edu.findPeriodsByQuery(new EduPeriodQuery().whereRoot().is(true));
        // Departments are limited to the chosen institution, so the random department below always
        // belongs to the commitment's home institution.
        List<AppInstitutionDepartment> allDepartments = institutionsModule.findDepartmentsByQuery(new AppInstitutionDepartmentQuery()
                .whereHomeInstitution().includeLast(institution));
        EduTeacherCommitment pp = new EduTeacherCommitment();
        pp.setIdentity(identity.toRef());
        pp.setHomeInstitution(institution);
        pp.setPeriod(allPeriods.get(0).toRef());
        pp.setEnabled(true);
        pp.setDepartment(RandomUtils.randItem(allDepartments).toRef());
        pp.setDegree(findRandomDegree().toRef());
        pp.setSituation(findRandomSituation().toRef());
        edu.addTeacherCommitment(pp);
    }

    public void createDemoTeachers() {
        // Seeding happens only when no teacher commitment exists at all, so an existing commitment
        // for any teacher skips it.
        if (!edu.isEmptyTeacherCommitmentsByQuery(new EduTeacherCommitmentQuery())) {
            return;
        }

        createDefaultDemoTeacher();
    }

    /**
     * Picks one situation from all that are stored, with no filter applied.
     */
    public EduTeacherSituation findRandomSituation() {
        return RandomUtils.randItem(edu.findTeacherSituationsByQuery(new EduTeacherSituationQuery()));
    }

    /**
     * Picks one degree from all that are stored, with no filter applied.
     */
    public EduTeacherDegree findRandomDegree() {
        return RandomUtils.randItem(edu.findTeacherDegreesByQuery(new EduTeacherDegreeQuery()));
    }

    @Override
    public void run() {

    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
