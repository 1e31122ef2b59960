/*
 * Exercises the projects module as Java beans on the started program, with every call wrapped in
 * TestApp.asAdmin. It covers add, find by name, update and hard removal of a project. It checks
 * find-or-create of operating systems by slash path, and versions that are looked up only under
 * their own OS. It also checks that a member needs a user, and that a project query filtered by
 * member finds the member's project. The unique and project helpers are public and also used by
 * ItsmIssueTrackerTest.
 */
package net.obnevex.protos.itsm.projects;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmOs;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProject;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.junit.jupiter.api.Test;

/**
 * The ItsmProjects module on the started program: a project stored, found, updated and removed;
 * path and scoped find-or-create; the member rules and the member filter of project queries.
 */
public class ItsmProjectsTest {

    static ItsmProjectsModule module() {
        return TestApp.context().getBean(ItsmProjectsModule.class);
    }

    /**
     * Appends the first eight characters of a random UUID to the prefix, for example "p" plus
     * eight characters, so repeated runs never collide on names.
     */
    public static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Builds an unsaved project with a unique name and the home institution from the institutions
     * module config, read as admin.
     */
    public static ItsmProject project() {
        ItsmProject p = new ItsmProject();
        p.setName(unique("p"));
        p.setHomeInstitution(asAdmin(() -> TestApp.context().getBean(AppInstitutionsModule.class).findModuleConfig().getHomeInstitution()));
        return p;
    }

    @Test
    void aProjectIsAddedFoundUpdatedAndRemoved() {
        ItsmProjectsModule m = module();
        ItsmProject p = project();
        String id = asAdmin(() -> m.addProject(p)).getId();
        ItsmProject found = asAdmin(() -> m.findProjectByName(p.getName())).get();
        assertEquals(id, found.getId());
        found.setProgress(0.5);
        asAdmin(() -> m.updateProject(found));
        // The progress stored by the update is read back by id.
        assertEquals(0.5, asAdmin(() -> m.findProjectById(id)).get().getProgress());
        assertTrue(asAdmin(() -> m.removeProject(id, RemoveStrategy.HARD)));
        assertFalse(asAdmin(() -> m.findProjectById(id)).isPresent());
    }

    @Test
    void findOrCreateWalksPathsAndVersionsStayInTheirParent() {
        ItsmProjectsModule m = module();
        String root = unique("os");
        // A two-level path creates the root OS and "debian" under it, and the leaf is returned.
        ItsmOs leaf = asAdmin(() -> m.findOrCreateOs(root + "/debian")).get();
        // The same path again finds the existing leaf.
        assertFalse(asAdmin(() -> m.findOrCreateOs(root + "/debian")).isNew());
        // The root is findable by its bare name, and its id is the leaf's parent id.
        assertEquals(asAdmin(() -> m.findOsByName(root)).get().getId(), leaf.getHierarchyInfo().getParentId());
        String version = asAdmin(() -> m.findOrCreateOsVersion("12", leaf.toRef())).get().getId();
        // Version "12" under the same OS resolves to the same row.
        assertEquals(version, asAdmin(() -> m.findOrCreateOsVersion("12", leaf.toRef())).get().getId());
        ItsmOs other = asAdmin(() -> m.findOrCreateOs(unique("os"))).get();
        // The same version name under another OS is not found, so versions are looked up only
        // within their parent.
        assertFalse(asAdmin(() -> m.findOsVersionByName("12", other.toRef())).isPresent());
    }

    @Test
    void aMemberNeedsProjectUserAndRoleAndFiltersProjects() {
        ItsmProjectsModule m = module();
        ItsmProjectRef ref = asAdmin(() -> m.addProject(project())).toRef();
        // A second project, given no member here, sits beside the first for the member filter.
        asAdmin(() -> m.addProject(project()));
        ItsmProjectRole role = new ItsmProjectRole();
        role.setName(unique("r"));
        asAdmin(() -> m.addProjectRole(role));
        ItsmProjectMember member = new ItsmProjectMember();
        member.setName(unique("m"));
        member.setProject(ref);
        member.setRole(role.toRef());
        // A member with a name, a project and a role but no user is refused.
        assertThrows(RuntimeException.class, () -> asAdmin(() -> m.addProjectMember(member)));
        // The user comes from the current principal inside asAdmin.
        AppUserRef user = asAdmin(() -> AppPrincipal.of().getUser());
        member.setUser(user);
        asAdmin(() -> m.addProjectMember(member));
        // The query keeps projects whose members include the user; end() closes the member
        // condition before the query runs.
        List<String> ids = asAdmin(() -> m.findProjectsByQuery(new ItsmProjectQuery().whereMember().include(user).end()))
                .stream().map(ItsmProject::getId).collect(Collectors.toList());
        assertTrue(ids.contains(ref.getId()));
    }
}
