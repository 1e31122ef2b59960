/*
 * Exercises the issue tracker module as Java beans on the started program, with every call wrapped
 * in TestApp.asAdmin. The project and the unique names come from ItsmProjectsTest. One test walks
 * an issue through add, naming, update and hard removal. It first shows that an issue with only a
 * project is refused, then gives it a type and an OPEN status of that type. Other tests check that
 * rerunning the default data service gives statuses to a type created before it. Another checks
 * that importing issue types from a CSV leaves same-named types under other parents in place. The
 * last selects issue history by issue and by project.
 */
package net.obnevex.protos.itsm.issuetracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;
import net.obnevex.protos.core.service.io.AppURLInputResource;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueHistoryItem;
import net.obnevex.protos.itsm.issuetracker.infra.model.ItsmIssueStatusType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueHistoryItemQuery;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueStatusQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;
import net.obnevex.protos.itsm.issuetracker.service.api.ItsmIssueTrackerModule;
import net.obnevex.protos.itsm.issuetracker.service.impl.data.ItsmIssueTrackerDefaultDataService;
import net.obnevex.protos.itsm.projects.infra.model.ItsmProjectInfo;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.junit.jupiter.api.Test;

import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.itsm.projects.ItsmProjectsTest.project;
import static net.obnevex.protos.itsm.projects.ItsmProjectsTest.unique;

/**
 * The ItsmIssueTracker module on the started program: an issue of a project stored, found,
 * updated and removed; its name from the project's sequence; the project and type it needs.
 */
class ItsmIssueTrackerTest {

    /**
     * Looks the module bean up in the running context on each call.
     */
    static ItsmIssueTrackerModule module() {
        return TestApp.context().getBean(ItsmIssueTrackerModule.class);
    }

    @Test
    void anIssueIsAddedNamedFoundUpdatedAndRemoved() {
        ItsmIssueTrackerModule m = module();
        ItsmProjectsModule projects = TestApp.context().getBean(ItsmProjectsModule.class);
        // The project gets a unique name and the home institution from the institutions module
        // config.
        ItsmProjectRef project = asAdmin(() -> projects.addProject(project())).toRef();
        ItsmIssueType type = asAdmin(() -> m.findOrCreateIssueType(unique("t"))).get();
        ItsmIssue issue = new ItsmIssue();
        ItsmProjectInfo info = new ItsmProjectInfo();
        info.setProject(project);
        issue.setProject(info);
        // An issue with a project but no type and no status is refused.
        assertThrows(RuntimeException.class, () -> asAdmin(() -> m.addIssue(issue)));
        issue.setIssueType(type.toRef());
        // The status is created for this issue type with the OPEN status type.
        issue.setStatus(asAdmin(() -> m.findOrCreateIssueStatus(unique("s"), type.toRef(), ItsmIssueStatusType.OPEN)).get().toRef());
        String id = asAdmin(() -> m.addIssue(issue)).getId();
        ItsmIssue found = asAdmin(() -> m.findIssueById(id)).get();
        // The name comes from the project's sequence, matching for example "P-000001": the letter,
        // a dash and six digits.
        assertTrue(found.getName().matches("P-\\d{6}"), found.getName());
        found.setProgress(0.5);
        asAdmin(() -> m.updateIssue(found));
        // The progress set on the entity is read back through getEffectiveProgress.
        assertEquals(0.5, asAdmin(() -> m.findIssueById(id)).get().getEffectiveProgress());
        // HARD removal is followed by a lookup that finds nothing.
        assertTrue(asAdmin(() -> m.removeIssue(id, RemoveStrategy.HARD)));
        assertFalse(asAdmin(() -> m.findIssueById(id)).isPresent());
    }

    @Test
    void theModuleStartGivesAnExistingIssueTypeItsStatuses() {
        ItsmIssueTrackerModule m = module();
        // The type is created before the default data run, so that run meets it as an existing
        // type.
        ItsmIssueType type = asAdmin(() -> m.findOrCreateIssueType(unique("t"))).get();
        asAdmin(() -> {
            // The default data service is run by hand inside asAdmin; the lambda returns null
            // because asAdmin expects a value.
            TestApp.context().getBean(ItsmIssueTrackerDefaultDataService.class).run();
            return null;
        });
        assertFalse(asAdmin(() -> m.findIssueStatusesByQuery(new ItsmIssueStatusQuery()
                .whereIssueType().is(type.toRef()))).isEmpty());
    }

    @Test
    void anImportKeepsIssueTypesOfOneNameUnderOtherParents() throws Exception {
        ItsmIssueTrackerModule m = module();
        String name = unique("x");
        // Two types share the last path part but sit under different random parents, the slash
        // separating the levels.
        String first = asAdmin(() -> m.findOrCreateIssueType(unique("a") + "/" + name)).get().getId();
        String second = asAdmin(() -> m.findOrCreateIssueType(unique("b") + "/" + name)).get().getId();
        Path csv = Files.createTempFile("types", ".csv");
        // The CSV holds a single row for another new type, unrelated to the two above.
        Files.writeString(csv, unique("t") + ",T\n");
        URL url = csv.toUri().toURL();
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        // The import reads the file through a URL resource declared as CSV.
        asAdmin(() -> imports.importEntityData(ItsmIssueType.class, imports.createContext(
                new AppInputResourceAndType(new AppURLInputResource(url), AppInputResourceAndType.CSV))));
        // Both earlier types must still be found by id after the import.
        assertTrue(asAdmin(() -> m.findIssueTypeById(first)).isPresent());
        assertTrue(asAdmin(() -> m.findIssueTypeById(second)).isPresent());
    }

    @Test
    void anIssuesHistoryIsSelectedByItsIssueOrProject() {
        ItsmIssueTrackerModule m = module();
        ItsmProjectRef project = asAdmin(() -> TestApp.context().getBean(ItsmProjectsModule.class).addProject(project())).toRef();
        ItsmIssueType type = asAdmin(() -> m.findOrCreateIssueType(unique("t"))).get();
        ItsmIssueStatusRef status = asAdmin(() -> m.findOrCreateIssueStatus(unique("s"), type.toRef(), ItsmIssueStatusType.OPEN)).get().toRef();
        List<ItsmIssueRef> refs = new ArrayList<>();
        // Each of two issues is saved, then updated once with a pending comment, and the update
        // records the comment in the history.
        for (String comment : List.of("c0", "c1")) {
            ItsmIssue issue = new ItsmIssue();
            issue.setProject(new ItsmProjectInfo());
            issue.getProject().setProject(project);
            issue.setIssueType(type.toRef());
            issue.setStatus(status);
            ItsmIssue added = asAdmin(() -> m.addIssue(issue));
            added.setNextComment(comment);
            asAdmin(() -> m.updateIssue(added));
            refs.add(added.toRef());
        }
        // Filtering by the second issue gives exactly one history item, whose observations hold
        // that issue's comment "c1".
        assertEquals(List.of("c1"), asAdmin(() -> m.findIssueHistoryItemByQuery(new ItsmIssueHistoryItemQuery().whereIssue().is(refs.get(1))))
                .stream().map(ItsmIssueHistoryItem::getObservations).toList());
        // Filtering by the project gives exactly two items here, one for each issue's commented
        // update.
        assertEquals(2, asAdmin(() -> m.findIssueHistoryItemByQuery(new ItsmIssueHistoryItemQuery().whereProject().is(project))).size());
    }
}
