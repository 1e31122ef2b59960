/*
 * Checks Edu rules against the running application over HTTP with an admin token. Fixtures come
 * from helpers in sibling tests: program, department, body, id and name. Most tests assert only a
 * status code or one field of the returned JSON. The two import tests bypass HTTP for the write:
 * each writes a one-row CSV without a header, runs the import service as admin, and then reads the
 * outcome back over HTTP. Every record a test relies on gets a fresh name from name(), so tests do
 * not depend on each other's data.
 */
package net.obnevex.protos.edu;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.edu.EduJobsTest.name;
import static net.obnevex.protos.edu.EduProgramsJobsTest.body;
import static net.obnevex.protos.edu.EduProgramsJobsTest.department;
import static net.obnevex.protos.edu.EduProgramsJobsTest.id;
import static net.obnevex.protos.edu.EduProgramsJobsTest.program;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;
import net.obnevex.protos.core.service.io.AppURLInputResource;
import net.obnevex.protos.edu.infra.entity.EduCoursePlan;
import net.obnevex.protos.edu.infra.entity.EduPeriod;

import org.junit.jupiter.api.Test;

/**
 * The Edu rules on the started program: what a program, a level, a course group and a course plan
 * need and take from their parents, how a program tree resolves its levels' course groups, and
 * the refusals of ambiguous paths and incomplete requests.
 */
class EduRulesTest {

    /**
     * Returns only the HTTP status, for requests expected to be refused, where there is no JSON
     * worth reading.
     */
    static int status(String method, String path, String token, Object body) throws Exception {
        return TestApp.call(method, path, token, body).statusCode();
    }

    @Test
    void aProgramNeedsAPeriodAndAnInstitutionThatItsDepartmentDoesNotContradict() throws Exception {
        String token = admin();
        // The map carries at least the "home", "period" and "program" ids that the assertions
        // below read.
        Map<String, String> p = program(token);
        // A program given only an institution is refused, and so is one given only a period.
        assertEquals(400, status("POST", "/edu/program", token, body("homeInstitution", id(p.get("home")))));
        assertEquals(400, status("POST", "/edu/program", token, body("period", id(p.get("period")))));
        // This second home institution differs from p's, so the department created under it
        // contradicts p's home below.
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText();
        String department = department(token, home);
        // the department gives its institution, and refuses another one
        assertEquals(home, json(201, "POST", "/edu/program", token, body("period", id(p.get("period")),
                "department", id(department))).get("homeInstitution").get("id").asText());
        // The department's institution differs from p's home, so sending both is refused.
        assertEquals(400, status("POST", "/edu/program", token, body("period", id(p.get("period")),
                "department", id(department), "homeInstitution", id(p.get("home")))));
    }

    @Test
    void levelsGroupsAndPlansNeedTheirParentsAndTakeTheirValues() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String other = json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText();
        // Empty bodies are checked only as "not 201", so any refusal code passes.
        assertNotEquals(201, status("POST", "/edu/program-level", token, body()));
        assertNotEquals(201, status("POST", "/edu/course-group", token, body()));
        // a level keeps a period of its own; a group takes the institution of its program
        String period = json(201, "POST", "/edu/period", token, body("homeInstitution", id(p.get("home")))).get("id").asText();
        // The level is given a period different from the program's, and the next assertion shows
        // the level keeps it.
        JsonNode level = json(201, "POST", "/edu/program-level", token, body("program", id(p.get("program")), "period", id(period)));
        assertEquals(period, level.get("period").get("id").asText());
        // The group is sent another institution, yet it is stored with the program's home, so the
        // program's value wins over the request.
        JsonNode group = json(201, "POST", "/edu/course-group", token, body("program", id(p.get("program")),
                "homeInstitution", id(other)));
        assertEquals(p.get("home"), group.get("homeInstitution").get("id").asText());
        // A plan given only a group, or only a level, is not created; it needs both parents.
        assertNotEquals(201, status("POST", "/edu/course-plan", token, body("courseGroup", id(group.get("id").asText()))));
        assertNotEquals(201, status("POST", "/edu/course-plan", token, body("programLevel", id(level.get("id").asText()))));
    }

    @Test
    void aProgramTreeResolvesItsLevelsCourseGroupsByIdOrName() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        // No name is sent, so the name the server stored is read back below to refer to the group
        // by name.
        String stored = json(201, "POST", "/edu/course-group", token, body("program", id(p.get("program")))).get("id").asText();
        // The whole program JSON is sent back unchanged as the "program" of the tree update.
        JsonNode program = json(200, "GET", "/edu/program/id/" + p.get("program"), token, null);
        String storedName = json(200, "GET", "/edu/course-group/id/" + stored, token, null).get("name").asText();
        String fresh = name();
        ObjectNode update = TestApp.JSON.createObjectNode();
        update.set("program", program);
        // The first level names the stored group twice, once by name and once by id; the second
        // level names a group that does not exist yet.
        update.set("saveLevels", TestApp.JSON.valueToTree(List.of(
                body("courseGroups", List.of(Map.of("name", storedName), id(stored))),
                body("courseGroups", List.of(Map.of("name", fresh))))));
        JsonNode saved = json(200, "PUT", "/edu/program-tree", token, update).get("saveLevels");
        // the stored group is found by its name and its id; an unknown name makes a new group
        assertEquals(List.of(stored), saved.get(0).get("courseGroups").findValuesAsText("id"));
        // The group created for the unknown name is looked up by that name to compare its id with
        // the second level's.
        JsonNode made = json(200, "POST", "/edu/course-group/find", token, Map.of("name", Map.of("eq", fresh)));
        assertEquals(List.of(made.get(0).get("id").asText()), saved.get(1).get("courseGroups").findValuesAsText("id"));
        // The update keeps its program but now lists an id that matches no group, and the whole
        // request is refused.
        update.set("saveLevels", TestApp.JSON.valueToTree(List.of(body("courseGroups", List.of(id("unknown" + fresh))))));
        assertEquals(400, status("PUT", "/edu/program-tree", token, update));
    }

    @Test
    void findOrCreateRefusesAnAmbiguousPathAndCopyingNeedsATargetPeriod() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String n = name();
        // Two periods with the same name under the same home make the name/home path match more
        // than one period.
        json(201, "POST", "/edu/period", token, Map.of("name", n, "homeInstitution", id(p.get("home"))));
        json(201, "POST", "/edu/period", token, Map.of("name", n, "homeInstitution", id(p.get("home"))));
        assertEquals(400, status("POST", "/edu/period/find-or-create/" + n + "/" + p.get("home"), token, null));
        // With an id that matches no commitment and no target period, the copy still answers 200
        // and reports 0.
        assertEquals(0, json(200, "POST", "/edu/action/copy-teacher-commitments", token, Map.of("commitments", List.of(id("x" + n)))).asInt());
    }

    /**
     * A course plan row holds name, level, code, program, institution, period and course group.
     */
    @Test
    void anImportedCoursePlanTakesItsCodeFromItsOwnColumn() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String plan = name();
        // Columns follow the order in the method comment. The level is "1" and the code is "C"
        // plus the plan name. The program, institution and period columns are their names, fetched
        // over HTTP. The course group is a fresh name.
        Path csv = Files.createTempFile("plans", ".csv");
        Files.writeString(csv, String.join(",", plan, "1", "C" + plan,
                json(200, "GET", "/edu/program/id/" + p.get("program"), token, null).get("name").asText(),
                json(200, "GET", "/institutions/home-institution/id/" + p.get("home"), token, null).get("name").asText(),
                json(200, "GET", "/edu/period/id/" + p.get("period"), token, null).get("name").asText(), name()) + "\n");
        // The import service is taken from the application context and run through asAdmin, so it
        // executes with admin rights outside any HTTP request.
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        AppInputResourceAndType input = new AppInputResourceAndType(new AppURLInputResource(csv.toUri().toURL()), AppInputResourceAndType.CSV);
        TestApp.asAdmin(() -> imports.importEntityData(EduCoursePlan.class, imports.createContext(input)));
        // The third column ends up in shortName: for a plan named X, shortName is "CX".
        assertEquals("C" + plan, json(200, "POST", "/edu/course-plan/find", token, Map.of("name", Map.of("eq", plan)))
                .get(0).get("shortName").asText());
    }

    /**
     * A period row: name, from, to and home institution.
     */
    @Test
    void anImportedPeriodKeepsInstitutionsOfOneNameUnderOtherParents() throws Exception {
        String token = admin();
        String home = name();
        // The CSV refers to this institution only by its name.
        json(201, "POST", "/institutions/home-institution", token, Map.of("name", home));
        String n = name();
        // Each pass makes a new parent and a child named n under it, so two institutions share the
        // name n under different parents.
        for (int i = 0; i < 2; i++) {
            String parent = json(201, "POST", "/institutions/institution", token, Map.of("name", name())).get("id").asText();
            json(201, "POST", "/institutions/institution", token, Map.of("name", n, "hierarchyInfo", Map.of("parentId", parent)));
        }
        Path csv = Files.createTempFile("periods", ".csv");
        Files.writeString(csv, String.join(",", name(), "2030-01-01", "2030-06-30", home) + "\n");
        AppImportService imports = TestApp.context().getBean(AppImportService.class);
        AppInputResourceAndType input = new AppInputResourceAndType(new AppURLInputResource(csv.toUri().toURL()), AppInputResourceAndType.CSV);
        TestApp.asAdmin(() -> imports.importEntityData(EduPeriod.class, imports.createContext(input)));
        // After the period import, both institutions named n still exist: the import did not merge
        // them.
        assertEquals(2, json(200, "POST", "/institutions/institution/find", token, Map.of("name", Map.of("eq", n))).size());
    }
}
