/*
 * Starts the JPA variant of the program with TestApp.jpaApp() and checks, through its module
 * beans, that experience queries filter by identity and by institution. It also checks that
 * home-institution queries match a property whose value is null. Both checks share one context,
 * opened by try-with-resources and closed when the test ends, because the helper runs inside the
 * test. Calls go through this class's own asAdmin.
 */
package net.obnevex.protos.hr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.service.api.HrSkillsModule;
import net.obnevex.protos.skills.dal.api.HrExperienceRepo;
import net.obnevex.protos.skills.dal.jpa.repo.JpaHrExperienceRepo;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The JPA app on the PostgreSQL server of this machine: experiences found by their identity and by
 * their institution, and home institutions by a property without value. Skipped where no PostgreSQL
 * answers.
 */
class HrSkillsJpaStoreTest {

    @Test
    void experiencesAreFoundByIdentityAndInstitutionInJpa() throws Exception {
        try (ConfigurableApplicationContext c = TestApp.jpaApp()) {
            // Makes sure the repository bean is the JPA implementation, so the queries below run
            // against the database.
            assertTrue(c.getBean(HrExperienceRepo.class) instanceof JpaHrExperienceRepo);
            HrSkillsModule m = c.getBean(HrSkillsModule.class);
            String n = "h" + UUID.randomUUID().toString().substring(0, 8);
            List<HrExperience> added = new ArrayList<>();
            // Two experiences, suffixed 1 and 2, each with its own new identity and institution,
            // so a filter passes only if it tells them apart.
            for (String suffix : new String[]{"1", "2"}) {
                AppIdentity i = new AppIdentity();
                // setLastName returns the person info, so the chained call can be passed straight
                // to setPerson.
                i.setPerson(new AppPersonInfo().setLastName(n + suffix));
                AppInstitution o = new AppInstitution();
                o.setName(n + suffix);
                HrExperience e = new HrExperience();
                e.setName(n + suffix);
                // The identity and the institution are saved first; the experience keeps only
                // references to them.
                e.setIdentity(asAdmin(() -> c.getBean(AppIdentitiesModule.class).addIdentity(i)).toRef());
                e.setInstitution(asAdmin(() -> c.getBean(AppInstitutionsModule.class).addInstitution(o)).toRef());
                added.add(asAdmin(() -> m.addExperience(e)));
            }
            // Experience 1's identity must return only experience 1, and experience 2's
            // institution only experience 2.
            List<HrExperience> byIdentity = asAdmin(() -> m.findExperiencesByQuery(new HrExperienceQuery().whereIdentity().includeLast(added.get(0).getIdentity())));
            List<HrExperience> byInstitution = asAdmin(() -> m.findExperiencesByQuery(new HrExperienceQuery().whereInstitution().includeLast(added.get(1).getInstitution())));
            assertEquals(List.of(n + "1"), byIdentity.stream().map(HrExperience::getName).toList());
            assertEquals(List.of(n + "2"), byInstitution.stream().map(HrExperience::getName).toList());
            // Runs in the same context before the try block closes it.
            homeInstitutionsAreFoundByAPropertyWithoutValue(c);
        }
    }

    /**
     * Runs inside the test above: a second JPA app does not start in the same JVM.
     */
    private static void homeInstitutionsAreFoundByAPropertyWithoutValue(ConfigurableApplicationContext c) {
        AppInstitutionsModule m = c.getBean(AppInstitutionsModule.class);
        String n = "h" + UUID.randomUUID().toString().substring(0, 8);
        AppHomeInstitution h = new AppHomeInstitution();
        h.setName(n);
        // An extension property with a null value, an extension property with the value "x", and a
        // user property with a null value, held in a modifiable ArrayList copy.
        h.setProps(new ArrayList<>(List.of(AppProperty.ofString(n, null, AppProperty.EXTENSION),
                AppProperty.ofString(n + "v", "x", AppProperty.EXTENSION), AppProperty.ofString(n + "u", null, AppProperty.USER))));
        asAdmin(() -> m.addHomeInstitution(h));
        // Maps a query to the names of the matching home institutions, run as admin.
        Function<AppHomeInstitutionQuery, List<String>> names = q -> asAdmin(() -> m.findHomeInstitutionsByQuery(q)).stream().map(AppHomeInstitution::getName).toList();
        // EQ with a null value matches the extension property stored without a value.
        assertEquals(List.of(n), names.apply(new AppHomeInstitutionQuery().whereExtensionCondition(AppPropertyCondition.EQ(n, null))));
        // The same null condition on the property that holds "x" matches nothing.
        assertEquals(List.of(), names.apply(new AppHomeInstitutionQuery().whereExtensionCondition(AppPropertyCondition.EQ(n + "v", null))));
        // User properties are filtered through their own condition and also match the null value.
        assertEquals(List.of(n), names.apply(new AppHomeInstitutionQuery().whereUserPropertyCondition(AppPropertyCondition.EQ(n + "u", null))));
    }

    /**
     * Runs the supplier as user "admin" of tenant "protos", with the user call nested inside the
     * tenant call; this local helper is used instead of TestApp.asAdmin.
     */
    static <T> T asAdmin(Supplier<T> s) {
        return Sudo.callAsTenant("protos", () -> Sudo.callAsUser("admin", "protos", s));
    }
}
