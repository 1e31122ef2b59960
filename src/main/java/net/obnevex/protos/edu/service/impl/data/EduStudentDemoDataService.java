/*
 * Seeds a demo student account with one program subscription. createDemoStudents acts only when no
 * subscription exists yet. createDefaultDemoStudent then reuses or creates the "student" user and
 * its identity, and loads StudentDemoConfig from the demo dataset. It picks a random config set
 * and program level, resolves institution, period, program and level by name, and stores a
 * subscription built by createDemoStudentSubscription. Each lookup is unwrapped with get(), so
 * every name in the chosen set must already exist.
 */
package net.obnevex.protos.edu.service.impl.data;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.util.CollectionUtils;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.data.DataContextService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduProgram;
import net.obnevex.protos.edu.infra.entity.EduProgramLevel;
import net.obnevex.protos.edu.infra.entity.EduProgramType;
import net.obnevex.protos.edu.infra.entity.EduStudentMilestone;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscription;
import net.obnevex.protos.edu.infra.entity.EduStudentSubscriptionStatus;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionQuery;
import net.obnevex.protos.edu.infra.query.EduStudentSubscriptionStatusQuery;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "EduStudents")
public class EduStudentDemoDataService implements Runnable {

    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    @Lazy
    private AppUsersModule users;

    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired
    @Lazy
    private EduModule edu;
    /**
     * A second EduModule reference, used for the subscription emptiness check, the status lookup
     * and the final addStudentSubscription, while edu serves the period, program and level
     * lookups.
     */
    @Autowired
    @Lazy
    private EduModule students;
    @Autowired
    @Lazy
    private AppImportService importService;
    /**
     * Built once per bean and used only by findStudentDemoConfig to parse the demo config.
     */
    private ObjectMapper jsonObjectMapper = JsonUtils.newObjectMapper();
    @Autowired
    @Lazy
    private DataContextService dataContextService;

    public void createDefaultDemoStudent() {
        final String studentUserName = "student";
        // Looking up by name first keeps the method repeatable: a second call reuses the existing
        // account instead of adding another "student" user.
        AppUser user = users.findUserByName(studentUserName).orNull();
        AppIdentity identity;
        if (user == null) {
            identity = identities.generateRandomIdentity();
            user = new AppUser();
            user.setEnabled(true);
            identity.getPerson().setFirstName("Student");
            identity.getPerson().setLastName("Of The System");
            user.setShortName(studentUserName);
            user.setName("Student Of The System");
            user.setFirstName("Student");
            user.setLastName("Of The System");
            user.setLongName("Student Of The System");
            // The user is stored before its reference is used for the password and the identity
            // link.
            users.addUser(user);
            // The demo password is the user name itself.
            securityService.updatePassword(user.toRef(), studentUserName);
            identity.setUser(user.toRef());
            identities.addIdentity(identity);
        } else {
            // Existing user: the identity linked to that user is fetched instead of generating
            // one, so the subscription attaches to the same identity as before.
            identity = NOptional.ofNamedSingleton(
                    identities.findIdentitiesByQuery(new AppIdentityQuery()
                            .whereUser().includeLast(user.toRef())
                    ), "Student Of The System"
            ).get();
        }

        StudentDemoConfig studentDemoConfig = findStudentDemoConfig();
        // One config set is chosen at random, and later one program level within it, so the
        // resulting subscription can differ from run to run.
        StudentDemoConfig.StudentDemoConfigSet s = RandomUtils.randItem(studentDemoConfig.sets);
        // Only the institution is evaluated through the data context; the period, program and
        // level names are used exactly as written in the config.
        String institution = dataContextService.evalString(s.getInstitution());
        String period = s.getPeriod();
        String program = s.getProgram();
        String programLevel = RandomUtils.randItem(s.getProgramLevels());
        // Names are resolved in a chain: the period and program are looked up within the
        // institution, and the level within the program, so each must belong to its parent.
        AppHomeInstitution oInstitution = institutions.findHomeInstitutionByName(institution).get();
        EduPeriod oPeriod = edu.findPeriodByName(period, oInstitution.toRef()).get();
        EduProgram oProgram = edu.findProgramByName(program, oInstitution.toRef(), oPeriod.toRef()).get();
        EduProgramLevel oProgramLevel = edu.findProgramLevelByName(programLevel, oProgram.toRef()).get();
        students.addStudentSubscription(
                createDemoStudentSubscription(
                        oProgramLevel,
                        oProgram.toRef(),
                        identity
                )
        );
    }

    public void createDemoStudents() {
        // The default student is seeded only into an empty subscription table; any existing
        // subscription makes this a no-op.
        if (!students.isEmptyStudentSubscriptionsByQuery(new EduStudentSubscriptionQuery())) {
            return;
        }
        createDefaultDemoStudent();
    }

    /**
     * Builds an unsaved subscription; the caller persists it. Period and department come from the
     * program reloaded by id, and the class is the level's first class.
     */
    private EduStudentSubscription createDemoStudentSubscription(EduProgramLevel pl, EduProgramRef program, AppIdentity identity) {
        EduStudentSubscription actual = new EduStudentSubscription();
        actual.setIdentity(identity.toRef());
        actual.setSubscriptionNumber(generateRandomSubscription());
        EduProgram foundProgram = edu.findProgramById(program.getId()).get();
        actual.setPeriod(foundProgram.getPeriod());
        actual.setEnabled(true);
        actual.setDepartment(foundProgram.getDepartment());
        actual.setProgramLevel(pl.toRef());
        // The level must have at least one class, since the first one is unwrapped with get().
        actual.setEduClass(CollectionUtils.first(pl.getClasses()).get());
        List<EduStudentSubscriptionStatus> status = students.findStudentSubscriptionStatusesByQuery(new EduStudentSubscriptionStatusQuery()
                .whereName().is("attending")
        );
        // At least one status named "attending" must exist, or get(0) throws
        // IndexOutOfBoundsException.
        actual.setStatus(status.get(0).toRef());
        actual.setScore(RandomUtils.randInt(8, 18));
        actual.setRankMax(RandomUtils.randInt(30, 60));
        // Rank is drawn against the rankMax set on the line above, so that line must come first.
        actual.setRank(RandomUtils.randInt(1, actual.getRankMax() + 1));
        return actual;
    }

    /**
     * Builds an unsaved milestone for an identity at a program level, with a random score, fixed
     * from and to dates, and the given curriculum appreciation and institution.
     */
    private EduStudentMilestone createDemoStudentMilestone(EduProgramLevel pl, EduProgramRef program,
                                                           AppIdentity identity, EduCurriculumAppreciationRef curriculumAppreciation, final AppInstitutionRef institution) {
        EduStudentMilestone milestone = new EduStudentMilestone();
        milestone.setIdentity(identity.toRef());
        EduProgram foundProgram = edu.findProgramById(program.getId()).get();
        EduProgramType eduProgramType = edu.findProgramTypeById(foundProgram.getId()).get();
        milestone.setProgramLevel(pl.toRef());
        milestone.setScore((double) RandomUtils.randInt(8, 18));
        milestone.setFrom(LocalDate.of(2020, 9, 14));
        milestone.setTo(LocalDate.of(2026, 9, 14));
        milestone.setCurriculumAppreciation(curriculumAppreciation);
        milestone.setInstitution(institution);
        return milestone;
    }

    /**
     * The resource is named after this class's simple name and taken from the DEMO dataset.
     * Jackson maps the JSON onto StudentDemoConfig, and try-with-resources closes the stream.
     */
    private StudentDemoConfig findStudentDemoConfig() {
        try {
            try (InputStream is = importService.resolveResource(StudentDemoConfig.class.getSimpleName(), DatasetSwitch.DEMO).getInputStream()) {
                return jsonObjectMapper.readValue(is, StudentDemoConfig.class);
            }
        } catch (IOException ex) {
            // The IOException is wrapped as unchecked, so callers of createDefaultDemoStudent need
            // not declare it.
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public void run() {

    }

    /**
     * Subscription numbers are ten characters drawn only from digits.
     */
    public String generateRandomSubscription() {
        return RandomUtils.randString(10, RandomUtils.CharType.DIGIT);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
