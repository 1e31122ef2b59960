/*
 * Seeds one demo teacher when the EduTeachers module has no teacher commitments yet.
 * createDemoTeachers checks for any existing commitment and, only if none exist, calls
 * createDefaultDemoTeacher. That method finds or creates the "teacher" user and its identity, then
 * reads the institutions, root periods, departments, degrees and situations from the other modules
 * to build a single commitment. Every collaborator is an injected module service, and the class
 * keeps no state between calls.
 */
package net.obnevex.protos.edu.teachers.service.impl.data;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.query.EduPeriodQuery;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.entity.EduTeacherSituation;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.query.EduTeacherSituationQuery;
import net.obnevex.protos.edu.teachers.service.api.EduTeachersModule;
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

/**
 * Demo seeding for the EduTeachers module. run() does nothing, and seeding goes through
 * createDemoTeachers().
 */
@Component
@AppModuleDemo(module = "EduTeachers")
public class EduTeacherDemoDataService implements Runnable {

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
    private EduTeachersModule teachers;
    @Autowired
    @Lazy
    private AppUsersModule users;
    @Autowired
    @Lazy
    private AppImportService importService;


    /**
     * Ensures a user named "teacher" with an identity exists, then adds one commitment for it. The
     * commitment uses the first edu institution, the first root period, and a random department,
     * degree and situation.
     */
    private void createDefaultDemoTeacher() {
        AppUser user = users.findUserByName("teacher").orNull();
        AppIdentity identity;
        if (user == null) {
            // A random identity is generated first and its person name is then overwritten with
            // fixed names, so only the remaining generated fields stay random.
            identity = identities.generateRandomIdentity();
            user = new AppUser();
            user.setEnabled(true);
            identity.getPerson().setFirstName("Teacher");
            identity.getPerson().setLastName("Of The System");
            user.setShortName("teacher");
            user.setName("teacher");
            user.setFirstName("Teacher");
            user.setLastName("Of The System");
            // The long name is built from the person names just set, giving "Teacher Of The
            // System".
            user.setLongName(identity.getPerson().getFirstName() + " " + identity.getPerson().getLastName());
            user.setPlainPassword("student");
            // The user is added before its reference is stored on the identity, and the identity
            // is added only once linked. The else branch depends on this link to find the identity
            // on later runs.
            users.addUser(user);
            identity.setUser(user.toRef());
            identities.addIdentity(identity);
        } else {
            // For an existing user, the identity is looked up through its user link. The name
            // passed here labels the single-result lookup.
            identity = NOptional.ofNamedSingleton(identities.findIdentitiesByQuery(
                    new AppIdentityQuery().whereUser().includeLast(user.toRef())), "Teacher Of The System"
            ).get();
        }
        List<AppHomeInstitutionRef> institutions = edu.findInstitutionRefsWithEdu();
        // Needs at least one institution with edu and at least one root period. get(0) on an empty
        // list throws IndexOutOfBoundsException.
        AppHomeInstitutionRef institution = institutions.get(0);
        // Only root periods are considered, and the commitment takes the first one in the order
        // the query returns.
        List<EduPeriod> allPeriods = edu.findPeriodsByQuery(new EduPeriodQuery().whereRoot().is(true));
        // Departments are restricted to the chosen institution, so the random department always
        // belongs to the same institution as the commitment.
        List<AppInstitutionDepartment> allDepartments = institutionsModule.findDepartmentsByQuery(
                new AppInstitutionDepartmentQuery()
                        .whereHomeInstitution().includeLast(institution)
        );

        EduTeacherCommitment commitment = new EduTeacherCommitment();
        commitment.setIdentity(identity.toRef());
        commitment.setHomeInstitution(institution);
        commitment.setPeriod(allPeriods.get(0).toRef());
        commitment.setEnabled(true);
        commitment.setDepartment(RandomUtils.randItem(allDepartments).toRef());
        // Degree and situation are drawn from all stored values, with no filter by institution or
        // department.
        commitment.setDegree(findRandomDegree().toRef());
        commitment.setSituation(findRandomSituation().toRef());
        teachers.addTeacherCommitment(commitment);
    }

    public void createDemoTeachers() {
        // Seeds only when no teacher commitment exists at all, so repeated runs add nothing.
        if(!teachers.isEmptyTeacherCommitmentsByQuery(new EduTeacherCommitmentQuery())){
            return;
        }
        createDefaultDemoTeacher();
    }

    /**
     * An unfiltered query is passed, so the pick is made from every situation that
     * findTeacherSituationsByQuery returns.
     */
    public EduTeacherSituation findRandomSituation() {
        return RandomUtils.randItem(teachers.findTeacherSituationsByQuery(
                new EduTeacherSituationQuery()
        ));
    }

    /**
     * Picks one degree in the same way, from every degree returned by an unfiltered query.
     */
    public EduTeacherDegree findRandomDegree() {
        return RandomUtils.randItem(teachers.findTeacherDegreesByQuery(
                new EduTeacherDegreeQuery()
        ));
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        // Gives only the simple class name, "EduTeacherDemoDataService", with no package.
        return getClass().getSimpleName();
    }
}
