/*
 * Runs the /edu program chain on the started program through HTTP, each test building its own home
 * institution and links so tests do not depend on each other. program() creates the common base: a
 * home institution, a period of a new period type and a program of a new program type, optionally
 * inside a department; its map of ids feeds later bodies. Most tests add an entity with
 * addFindUpdate, check the values it takes from its links, and remove it with remove. Course
 * assignments are also added through the service bean as the tenant that /core/whoami reports.
 */
package net.obnevex.protos.edu;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.edu.EduJobsTest.addFindUpdate;
import static net.obnevex.protos.edu.EduJobsTest.name;
import static net.obnevex.protos.edu.EduJobsTest.remove;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.edu.infra.entity.EduCourseAssignment;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;
import net.obnevex.protos.edu.service.impl.entity.EduCourseAssignmentService;

import org.junit.jupiter.api.Test;

/**
 * The /edu program chain on the started program: period types and periods, program types and
 * programs, their levels and course groups, classes, course plans (and their PDF), program trees,
 * students' subscriptions and milestones, institutions enabled for edu, copied teacher
 * commitments and course assignments or intents, each added, found, updated and removed through HTTP.
 */
class EduProgramsJobsTest {

    /**
     * A reference body {"id": id}, the form every link in these requests takes.
     */
    static Map<String, Object> id(String id) {
        return Map.of("id", id);
    }

    /**
     * Starts with a fresh random name, then puts kv in pairs, key then value; kv must have even
     * length with String keys, or the index or the cast fails. A "name" pair replaces the random
     * name, and a HashMap is used because values may be null, which Map.of refuses.
     */
    static Map<String, Object> body(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        m.put("name", name());
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * A department needs a department type, so a new type is made first; the department's id is
     * returned.
     */
    static String department(String token, String home) throws Exception {
        String type = json(201, "POST", "/institutions/department-type", token, Map.of("name", name())).get("id").asText();
        return json(201, "POST", "/institutions/department", token, Map.of("name", name(),
                "homeInstitution", id(home), "departmentType", id(type))).get("id").asText();
    }

    /**
     * Default base without a department.
     */
    static Map<String, String> program(String token) throws Exception {
        return program(token, false);
    }

    /**
     * A home institution, a period of a new period type and a program of a new program type in it
     * (and in a department of the institution).
     */
    static Map<String, String> program(String token, boolean inDepartment) throws Exception {
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText();
        // null leaves the program outside any department; body takes the null value as it stands.
        Map<String, Object> department = inDepartment ? id(department(token, home)) : null;
        String periodType = json(201, "POST", "/edu/period-type", token, body()).get("id").asText();
        String period = json(201, "POST", "/edu/period", token,
                body("homeInstitution", id(home), "periodType", id(periodType))).get("id").asText();
        String programType = json(201, "POST", "/edu/program-type", token, body()).get("id").asText();
        String program = json(201, "POST", "/edu/program", token, body("period", id(period), "programType", id(programType),
                "homeInstitution", id(home), "department", department)).get("id").asText();
        // Keys home, periodType, period, programType and program, read back by the tests with
        // p.get.
        return Map.of("home", home, "periodType", periodType, "period", period, "programType", programType, "program", program);
    }

    @Test
    void periodsAndPeriodTypes() throws Exception {
        String token = admin();
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText();
        // The period type and the period both go through the full add, find and update cycle.
        JsonNode type = addFindUpdate(token, "period-type", body());
        JsonNode year = addFindUpdate(token, "period", body("homeInstitution", id(home), "periodType", id(type.get("id").asText())));
        String yearId = year.get("id").asText();
        // Lookup by name is scoped to a home institution, so the path carries the name and the
        // home id.
        assertEquals(yearId, json(200, "GET", "/edu/period/name/" + year.get("name").asText() + "/" + home, token, null)
                .get("id").asText());
        // The term has no type and is a child of the year through hierarchyInfo.parentId.
        String term = json(201, "POST", "/edu/period", token,
                body("homeInstitution", id(home), "hierarchyInfo", Map.of("parentId", yearId))).get("id").asText();
        // The year's node lists the term as its first child, wrapped under "value".
        assertEquals(term, json(200, "GET", "/edu/period-node/" + yearId, token, null).get("children").get(0).get("value")
                .get("id").asText());
        String path = name();
        // The first find-or-create on a random path creates the period (new true); the same call
        // again finds it (new false).
        JsonNode created = json(201, "POST", "/edu/period/find-or-create/" + path + "/" + home, token, null);
        assertTrue(created.get("new").asBoolean());
        assertFalse(json(201, "POST", "/edu/period/find-or-create/" + path + "/" + home, token, null).get("new").asBoolean());
        // The term is removed before its parent year, and the type last, after the periods that
        // use it.
        remove(token, "period", term);
        remove(token, "period", created.get("value").get("id").asText());
        remove(token, "period", yearId);
        remove(token, "period-type", type.get("id").asText());
    }

    @Test
    void programsAndProgramTypes() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        JsonNode type = addFindUpdate(token, "program-type", body());
        // The program gets a second, new program type, while its period keeps the type from
        // program().
        JsonNode program = addFindUpdate(token, "program", body("period", id(p.get("period")),
                "programType", id(type.get("id").asText()), "homeInstitution", id(p.get("home"))));
        // the program takes the type of its period
        assertEquals(p.get("periodType"), program.get("periodType").get("id").asText());
        // Programs are found by name within a home institution and a period.
        assertEquals(program.get("id").asText(), json(200, "GET", "/edu/program/name/" + program.get("name").asText() + "/"
                + p.get("home") + "/" + p.get("period"), token, null).get("id").asText());
        remove(token, "program", program.get("id").asText());
        remove(token, "program-type", type.get("id").asText());
    }

    @Test
    void programLevelsAndCourseGroups() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        JsonNode level = addFindUpdate(token, "program-level", body("program", id(p.get("program"))));
        // The level takes the period and home institution of its program without them being sent.
        assertEquals(p.get("period"), level.get("period").get("id").asText());
        assertEquals(p.get("home"), level.get("homeInstitution").get("id").asText());
        JsonNode group = addFindUpdate(token, "course-group", body("program", id(p.get("program"))));
        // The course group is expected to carry the program type of its program.
        assertEquals(p.get("programType"), group.get("programType").get("id").asText());
        // Levels are found by name within their program.
        assertEquals(level.get("id").asText(), json(200, "GET", "/edu/program-level/name/" + level.get("name").asText()
                + "/" + p.get("program"), token, null).get("id").asText());
        remove(token, "program-level", level.get("id").asText());
        remove(token, "course-group", group.get("id").asText());
    }

    @Test
    void classes() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String type = json(201, "POST", "/edu/class-type", token, body()).get("id").asText();
        JsonNode c = addFindUpdate(token, "class", body("program", id(p.get("program")), "classType", id(type),
                "homeInstitution", id(p.get("home"))));
        String path = name();
        // Find-or-create under the program creates a class named by the path, returned under
        // "value".
        JsonNode created = json(201, "POST", "/edu/class/find-or-create/" + path + "/" + p.get("program"), token, null);
        assertEquals(path, created.get("value").get("name").asText());
        // The created class is then found by that name within the program.
        assertEquals(created.get("value").get("id").asText(), json(200, "GET", "/edu/class/name/" + path + "/" + p.get("program"),
                token, null).get("id").asText());
        remove(token, "class", c.get("id").asText());
        remove(token, "class", created.get("value").get("id").asText());
    }

    @Test
    void coursePlansAndTheirPdf() throws Exception {
        String token = admin();
        // This program sits in a department of its institution.
        Map<String, String> p = program(token, true);
        String level = json(201, "POST", "/edu/program-level", token, body("program", id(p.get("program")))).get("id").asText();
        String group = json(201, "POST", "/edu/course-group", token, body("program", id(p.get("program")))).get("id").asText();
        Map<String, Object> home = id(p.get("home"));
        String syllabus = json(201, "POST", "/edu/course-plan-syllabus", token, body("homeInstitution", home,
                "overviewDetails", "Overview")).get("id").asText();
        String discipline = json(201, "POST", "/edu/discipline", token, body("homeInstitution", home)).get("id").asText();
        String delegate = json(201, "POST", "/edu/pedagogical-core", token, body("homeInstitution", home)).get("id").asText();
        // The plan links a course group, a level, a syllabus, a discipline and a pedagogical core
        // as delegate; weekLoad and evaluation are sent as empty objects.
        JsonNode plan = addFindUpdate(token, "course-plan", body("courseGroup", id(group), "programLevel", id(level),
                "syllabus", id(syllabus), "discipline", id(discipline), "delegate", id(delegate),
                "load", Map.of("valueC", 21),
                "credit", Map.of("credits", 3), "weekLoad", Map.of(), "evaluation", Map.of()));
        // the plan takes the program and period of its course group
        assertEquals(p.get("program"), plan.get("program").get("id").asText());
        assertEquals(p.get("period"), plan.get("period").get("id").asText());
        // TestApp.call gives the raw response, so a failure shows its body in the assertion
        // message.
        HttpResponse<String> pdf = TestApp.call("POST", "/edu/course-plan/pdf", token, id(plan.get("id").asText()));
        assertEquals(200, pdf.statusCode(), pdf.body());
        // A PDF document starts with the "%PDF" header.
        assertTrue(pdf.body().startsWith("%PDF"));
        remove(token, "course-plan", plan.get("id").asText());
    }

    @Test
    void programTrees() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String g = name();
        // One request creates the program, a course group named g and a level whose course group
        // is given only by the same name g.
        JsonNode tree = json(201, "POST", "/edu/program-tree", token, Map.of(
                "program", body("period", id(p.get("period")), "homeInstitution", id(p.get("home"))),
                "saveCourseGroups", List.of(Map.of("name", g)),
                "saveLevels", List.of(body("courseGroups", List.of(Map.of("name", g))))));
        String program = tree.get("program").get("id").asText();
        JsonNode found = json(200, "GET", "/edu/program-tree/id/" + program, token, null);
        assertEquals(1, found.get("saveLevels").size());
        // Equal ids show the level was linked to the group created in the same request, matched by
        // its name.
        assertEquals(found.get("saveCourseGroups").get(0).get("id").asText(),
                found.get("saveLevels").get(0).get("courseGroups").get(0).get("id").asText());
        // The update sends the stored program, removes the one level by id and saves a new level
        // with a fresh name.
        ObjectNode update = TestApp.JSON.createObjectNode();
        update.set("program", found.get("program"));
        update.putArray("removeLevels").addObject().put("id", found.get("saveLevels").get(0).get("id").asText());
        update.putArray("saveLevels").add(TestApp.JSON.valueToTree(body()));
        json(200, "PUT", "/edu/program-tree", token, update);
        // The old level and group ids are taken from the first read before found is replaced.
        String level = found.get("saveLevels").get(0).get("id").asText();
        String group = found.get("saveCourseGroups").get(0).get("id").asText();
        found = json(200, "GET", "/edu/program-tree/id/" + program, token, null);
        // The new level's name is among the saved levels after the update.
        assertTrue(found.get("saveLevels").findValuesAsText("name").contains(update.get("saveLevels").get(0).get("name").asText()));
        // The removed level can still be read by id, marked as deleted in its trace.
        assertTrue(json(200, "GET", "/edu/program-level/id/" + level, token, null).get("trace").get("deleted").asBoolean());
        // removing the program removes its groups
        remove(token, "program", program);
        // The group stays readable, marked as deleted in its trace.
        assertTrue(json(200, "GET", "/edu/course-group/id/" + group, token, null).get("trace").get("deleted").asBoolean());
    }

    /**
     * Saving a stored tree again updates its course groups in place.
     */
    @Test
    void programTreesUpdateTheirStoredCourseGroups() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String program = json(201, "POST", "/edu/program-tree", token, Map.of(
                "program", body("period", id(p.get("period")), "homeInstitution", id(p.get("home"))),
                "saveCourseGroups", List.of(Map.of("name", name())))).get("program").get("id").asText();
        // The stored tree is read back so the PUT carries the group's id.
        JsonNode found = json(200, "GET", "/edu/program-tree/id/" + program, token, null);
        String renamed = name();
        ((ObjectNode) found.get("saveCourseGroups").get(0)).put("name", renamed);
        // Only the group's name was changed before the tree is sent again.
        json(200, "PUT", "/edu/program-tree", token, found);
        JsonNode groups = json(200, "GET", "/edu/program-tree/id/" + program, token, null).get("saveCourseGroups");
        // One group with the new name shows the stored group was updated in place, not joined by a
        // second one.
        assertEquals(1, groups.size());
        assertEquals(renamed, groups.get(0).get("name").asText());
        remove(token, "program", program);
    }

    @Test
    void studentSubscriptionsAndMilestones() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        String level = json(201, "POST", "/edu/program-level", token, body("program", id(p.get("program")))).get("id").asText();
        String c = json(201, "POST", "/edu/class", token, body("program", id(p.get("program")), "homeInstitution", id(p.get("home"))))
                .get("id").asText();
        // The subscription ties a person snapshot to the program, its level, a class and the
        // period.
        JsonNode s = addFindUpdate(token, "student-subscription", body("homeInstitution", id(p.get("home")),
                "identitySnapshot", Map.of("person", Map.of("firstName", "S", "lastName", name())),
                "program", id(p.get("program")), "programLevel", id(level), "eduClass", id(c), "period", id(p.get("period"))));
        assertEquals(c, s.get("eduClass").get("id").asText());
        // The milestone carries a rank of 2, checked after the update.
        JsonNode m = addFindUpdate(token, "student-milestone", body("homeInstitution", id(p.get("home")),
                "program", id(p.get("program")), "programLevel", id(level), "rank", 2));
        assertEquals(2, m.get("rank").asInt());
        remove(token, "student-subscription", s.get("id").asText());
        remove(token, "student-milestone", m.get("id").asText());
    }

    @Test
    void institutionsAndDepartmentsEnabledForEdu() throws Exception {
        String token = admin();
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", name())).get("id").asText();
        // Enabling returns true when the state changes; enabling again gives false, and disabling
        // gives true.
        assertTrue(json(200, "POST", "/edu/institution/enable/" + home + "/true", token, null).asBoolean());
        // The institution is listed among the edu-enabled ones only while enabled.
        assertTrue(json(200, "GET", "/edu/institution-refs-with-edu", token, null).findValuesAsText("id").contains(home));
        assertFalse(json(200, "POST", "/edu/institution/enable/" + home + "/true", token, null).asBoolean());
        assertTrue(json(200, "POST", "/edu/institution/enable/" + home + "/false", token, null).asBoolean());
        assertFalse(json(200, "GET", "/edu/institution-refs-with-edu", token, null).findValuesAsText("id").contains(home));
        String department = department(token, home);
        // Departments are switched by a GET action; the disabling result is not checked, only the
        // listing afterwards.
        assertTrue(json(200, "GET", "/edu/action/enable-department-with-edu/" + department + "/true", token, null).asBoolean());
        assertTrue(json(200, "GET", "/edu/department-refs-with-edu", token, null).findValuesAsText("id").contains(department));
        json(200, "GET", "/edu/action/enable-department-with-edu/" + department + "/false", token, null);
        assertFalse(json(200, "GET", "/edu/department-refs-with-edu", token, null).findValuesAsText("id").contains(department));
    }

    @Test
    void teacherCommitmentsCopiedToAnotherPeriod() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        // A second period of the same home institution, made without a period type, to copy into.
        String next = json(201, "POST", "/edu/period", token, body("homeInstitution", id(p.get("home")))).get("id").asText();
        String commitment = json(201, "POST", "/edu/teacher-commitment", token, body("homeInstitution", id(p.get("home")),
                "period", id(p.get("period")), "identitySnapshot", Map.of("person", Map.of("firstName", "A", "lastName", name()))))
                .get("id").asText();
        Map<String, Object> request = Map.of("commitments", List.of(id(commitment)), "toPeriod", id(next));
        // The reply is the number of copied commitments: one for one commitment given.
        assertEquals(1, json(200, "POST", "/edu/action/copy-teacher-commitments", token, request).asInt());
        // the identity already has a commitment in that period
        assertEquals(0, json(200, "POST", "/edu/action/copy-teacher-commitments", token, request).asInt());
        // The target period holds one commitment, so the second request added none.
        assertEquals(1, json(200, "POST", "/edu/teacher-commitment/find", token,
                Map.of("period", Map.of("eq", id(next)))).size());
    }
    @Test
    void courseAssignmentsOrIntents() throws Exception {
        String token = admin();
        Map<String, String> p = program(token);
        // The assignment is built in Java and added through the service bean, as there is no HTTP
        // add for it here.
        EduCourseAssignment a = new EduCourseAssignment();
        a.setName(name());
        a.setProgram(new EduProgramRef(p.get("program")));
        a.setHomeInstitution(AppHomeInstitutionRef.of(p.get("home")));
        a.setDiscriminator("D");
        // The admin's tenant id comes from /core/whoami, so the service call runs in the same
        // tenant as the HTTP calls.
        String tenant = json(200, "GET", "/core/whoami", token, null).get("tenantInfo").get("id").asText();
        String assignment = Sudo.callAsTenant(tenant,
                () -> TestApp.context().getBean(EduCourseAssignmentService.class).addCourseAssignment(a)).getId();
        JsonNode byIntent = json(201, "POST", "/edu/assignment-or-intent-by-intent/add", token,
                Map.of("assignment", id(assignment), "teacher", id("t1"), "wish", true));
        assertEquals("t1", byIntent.get("teacher").get("id").asText());
        // The intent takes the program type of its assignment's program.
        assertEquals(p.get("programType"), byIntent.get("programType").get("id").asText());
        assertTrue(byIntent.get("supportsWish").asBoolean());
        // Adding by assignment with a program, teacher and discriminator gives a row marked
        // assigned that does not support wishes.
        JsonNode byAssignment = json(201, "POST", "/edu/assignment-or-intent-by-assignment/add", token,
                Map.of("program", id(p.get("program")), "teacher", id("t2"), "discriminator", "D"));
        assertTrue(byAssignment.get("assigned").asBoolean());
        assertFalse(byAssignment.get("supportsWish").asBoolean());
        // The visitor t1 has a wish chunk, t2 holds the assignment and t3 a proposal; the path
        // also passes 1.5.
        JsonNode info = json(201, "POST", "/edu/assignment-info-by-visitor/add/t1/1.5", token, Map.of("assigned", true,
                "assignment", Map.of("teacher", id("t2")),
                "assignmentChunck", Map.of("chuncks", List.of(Map.of("teacher", "t1", "wish", true), Map.of("teacher", "t3", "proposal", true)))));
        // The status string, read as "Whish", is expected for the visitor's own wish.
        assertEquals("Whish", info.get("currentStatusString").asText());
        // The assignment belongs to t2, not the visitor t1, hence otherAssigned.
        assertTrue(info.get("otherAssigned").asBoolean());
        assertTrue(info.get("anyProposal").asBoolean());
        // The equivalence value is the 1.5 given in the path.
        assertEquals(1.5, info.get("equivValue").asDouble());
    }
}
