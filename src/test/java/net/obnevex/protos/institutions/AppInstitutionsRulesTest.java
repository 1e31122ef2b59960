/*
 * Calls AppInstitutionsModule directly through TestApp.asAdmin to check rules not visible from a
 * single endpoint. These cover seeded data from the first start, admin full names built from
 * parts, home institutions found by slash-separated paths, hard removal that takes children with
 * it, institution-user links, and the activity given to imported top-level institutions. Every
 * entity name comes from name(), so each test works on its own rows.
 */
package net.obnevex.protos.institutions;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.core.service.io.AppURLInputResource;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionUser;
import net.obnevex.protos.institutions.infra.query.AppInstitutionLegalStatusQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.institutions.service.impl.importer.AppHomeInstitutionImporter;
import net.obnevex.protos.institutions.service.impl.importer.AppInstitutionImporter;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.junit.jupiter.api.Test;

/**
 * The Institutions module's rules: default data, admin full names, paths of home institutions,
 * removal of children and the institution-user link.
 */
class AppInstitutionsRulesTest {

    static AppInstitutionsModule module() {
        return TestApp.context().getBean(AppInstitutionsModule.class);
    }

    static String name() {
        return "r" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void theFirstStartStoresLegalStatusesAndAHomeInstitution() {
        // The first start must already hold at least one CORPORATE legal status.
        assertFalse(asAdmin(() -> module().findLegalsStatusesByQuery(
                new AppInstitutionLegalStatusQuery().whereType().is(AppLegalEntityType.CORPORATE))).isEmpty());
        // The module config names a home institution from the first start.
        assertNotNull(asAdmin(() -> module().findModuleConfig()).getHomeInstitution());
    }

    @Test
    void homeInstitutionsAreAllListedWithoutAQuery() {
        // A null query lists every home institution rather than none, and the stored one from the
        // first start keeps the list non-empty.
        assertFalse(asAdmin(() -> module().findHomeInstitutionsByQuery(null)).isEmpty());
    }

    @Test
    void theAdminFullNameComesFromItsPartsOrStaysAsTyped() {
        AppInstitution a = new AppInstitution();
        a.setName(name());
        a.setAdminFirstName("Ann");
        a.setAdminLastName("Lee");
        // With first and last names given, the full name is built as "Ann Lee".
        assertEquals("Ann Lee", asAdmin(() -> module().addInstitution(a)).getAdminFullName());
        AppInstitution b = new AppInstitution();
        b.setName(name());
        b.setAdminFullName("Typed Name");
        // Without name parts, a typed full name is kept as it was given.
        assertEquals("Typed Name", asAdmin(() -> module().addInstitution(b)).getAdminFullName());
    }

    @Test
    void aHomeInstitutionPathIsFoundOrCreatedLevelByLevel() {
        String root = name();
        // The path "root/Branch" creates the root level and then the branch under it, and reports
        // the branch as new.
        NCreated<AppHomeInstitution> child = asAdmin(() -> module().findOrCreateHomeInstitution(root + "/Branch"));
        assertTrue(child.isNew());
        assertFalse(asAdmin(() -> module().findOrCreateHomeInstitution(root + "/Branch")).isNew());
        assertEquals(child.get().getId(), asAdmin(() -> module().findHomeInstitutionByPath(root + "/Branch")).get().getId());
        // A path whose last level does not exist gives an empty result, without creating anything.
        assertTrue(asAdmin(() -> module().findHomeInstitutionByPath(root + "/Other")).isEmpty());
        asAdmin(() -> {
            AppHomeInstitution twin = new AppHomeInstitution();
            twin.setName(root);
            return module().addHomeInstitution(twin);
        });
        // A second home institution with the root's name makes the first level ambiguous, so the
        // path lookup turns into an error.
        assertTrue(asAdmin(() -> module().findHomeInstitutionByPath(root + "/Branch")).isError());
    }

    @Test
    void removingAParentRemovesItsChildren() {
        AppHomeInstitution parent = asAdmin(() -> module().findOrCreateHomeInstitution(name() + "/Child")).get();
        // Find-or-create on a two-level path made the root as well; its id is the child's parent
        // id.
        String parentId = parent.getHierarchyInfo().getParentId();
        // Removing the root with HARD also removes the child, as the next assertion shows.
        asAdmin(() -> module().removeHomeInstitution(parentId, RemoveStrategy.HARD));
        assertTrue(asAdmin(() -> module().findHomeInstitutionById(parent.getId())).isEmpty());

        AppInstitution p = new AppInstitution();
        p.setName(name());
        asAdmin(() -> module().addInstitution(p));
        AppInstitution c = new AppInstitution();
        c.setName(name());
        // The test builds the child's parent link from p.getId() after addInstitution has run.
        c.setHierarchyInfo(new AppHierarchyInfo(p.getId()));
        asAdmin(() -> module().addInstitution(c));
        asAdmin(() -> module().removeInstitution(p.getId(), RemoveStrategy.HARD));
        assertTrue(asAdmin(() -> module().findInstitutionById(c.getId())).isEmpty());
    }

    @Test
    void anInstitutionUserIsCreatedOnceAndNamedAfterBoth() throws Exception {
        AppInstitution i = new AppInstitution();
        i.setName(name());
        asAdmin(() -> module().addInstitution(i));
        // A stored user is needed to make a link; the institution's name is reused as the user's
        // name.
        String uid = TestApp.json(201, "POST", "/users/user", TestApp.admin(), Map.of("shortName", i.getName(), "name", i.getName(), "firstName", "Ada", "lastName", "Lee")).get("id").asText();
        AppUserRef user = asAdmin(() -> TestApp.context().getBean(AppUsersModule.class).findUserRefById(uid)).get();
        NCreated<AppInstitutionUser> first = asAdmin(() -> module().findOrCreateInstitutionUser(i.toRef(), user));
        assertTrue(first.isNew());
        // The link is named after the institution, a hyphen, and the user name.
        assertEquals(i.getName() + "-" + user.getName(), first.get().getName());
        // A second find-or-create for the same pair returns the first link instead of adding a new
        // one.
        assertEquals(first.get().getId(), asAdmin(() -> module().findOrCreateInstitutionUser(i.toRef(), user)).get().getId());
    }

    /**
     * Both institution importers give a new institution without a parent the activity of its row.
     */
    @Test
    void anImportedTopLevelInstitutionKeepsItsActivity() throws Exception {
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        for (DefaultAppEntityImporter importer : List.of(TestApp.context().getBean(AppInstitutionImporter.class),
                TestApp.context().getBean(AppHomeInstitutionImporter.class))) {
            String n = name();
            String activity = name();
            Path csv = Files.createTempFile("institutions", ".csv");
            // One row with no header: the first column is the institution name, and the second is
            // the name of its activity.
            Files.writeString(csv, n + "," + activity + "\n");
            AppInputResourceAndType input = new AppInputResourceAndType(new AppURLInputResource(csv.toUri().toURL()), AppInputResourceAndType.CSV);
            asAdmin(() -> importer.getImportEntityData(imports.createContext(input)).proceed());
            // The institution has no parent, and its activity must carry the name from the row's
            // second column.
            assertEquals(activity, asAdmin(() -> module().findInstitutionByName(n)).get().getInstitutionActivity().getName());
        }
    }
}
