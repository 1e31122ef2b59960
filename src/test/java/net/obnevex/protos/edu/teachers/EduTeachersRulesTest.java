/*
 * Checks EduTeachers rules. Two of the checks go through HTTP. The third adds an identity straight
 * through the identities module bean, running as the admin's tenant, and reads the teacher info
 * back from the stored identity. Each test uses a random name prefix so its records do not clash
 * with other runs.
 */
package net.obnevex.protos.edu.teachers;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.model.EduTeacherInfo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionDepartmentRef;

import org.junit.jupiter.api.Test;

/**
 * The EduTeachers rules on the started program: a teacher commitment is stored with the identity that
 * its snapshot resolves to, and one that names no identity is refused; an identity's actual teacher
 * commitment takes the home institution of its department; an assignment that names no program still
 * gives its row.
 */
class EduTeachersRulesTest {

    @Test
    void aCommitmentIsStoredWithTheIdentityOfItsSnapshot() throws Exception {
        String token = admin();
        // n names both the institution and the commitment, and appears in the teacher's last name.
        String n = "t" + UUID.randomUUID().toString().substring(0, 8);
        Map<String, Object> home = Map.of("id",
                json(201, "POST", "/institutions/home-institution", token, Map.of("name", n)).get("id").asText());
        // The snapshot carries only a person's names and no id. The server fills in the identity,
        // and the snapshot's id matches it.
        JsonNode added = json(201, "POST", "/edu/teacher-commitment", token, Map.of("name", n, "homeInstitution", home,
                "identitySnapshot", Map.of("person", Map.of("firstName", "Ada", "lastName", "L" + n))));
        String identity = added.get("identity").get("id").asText();
        assertEquals(identity, added.get("identitySnapshot").get("id").asText());
        // Reading the commitment back shows the identity was stored, not only echoed in the add
        // response.
        assertEquals(identity, json(200, "GET", "/edu/teacher-commitment/id/" + added.get("id").asText(), token, null)
                .get("identity").get("id").asText());
        // Without an identitySnapshot the commitment is not created; only "not 201" is checked.
        assertNotEquals(201, TestApp.call("POST", "/edu/teacher-commitment", token,
                Map.of("name", n + "x", "homeInstitution", home)).statusCode());
    }

    @Test
    void anIdentityTeachingInADepartmentTakesItsHomeInstitution() throws Exception {
        String token = admin();
        String n = "t" + UUID.randomUUID().toString().substring(0, 8);
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", n)).get("id").asText();
        String type = json(201, "POST", "/institutions/department-type", token, Map.of("name", n + "T")).get("id").asText();
        // A department needs both a home institution and a department type.
        String department = json(201, "POST", "/institutions/department", token, Map.of("name", n,
                "homeInstitution", Map.of("id", home), "departmentType", Map.of("id", type))).get("id").asText();
        AppIdentity identity = new AppIdentity();
        AppPersonInfo person = new AppPersonInfo();
        person.setFirstName("Ada");
        person.setLastName("L" + n);
        identity.setPerson(person);
        // The actual commitment set here carries only a department reference and no home
        // institution; the assertions below check that the stored one has the department's home.
        EduTeacherInfo teacher = EduTeacherInfo.ofSafe(identity);
        teacher.setEnabled(true);
        teacher.setActual(new EduTeacherCommitment());
        teacher.getActual().setDepartment(new AppInstitutionDepartmentRef(department));
        // The tenant id comes from whoami because the module is called directly and must run as
        // that tenant through Sudo.callAsTenant.
        String tenant = json(200, "GET", "/core/whoami", token, null).get("tenantInfo").get("id").asText();
        AppIdentity added = Sudo.callAsTenant(tenant,
                () -> TestApp.context().getBean(AppIdentitiesModule.class).addIdentity(identity));
        EduTeacherInfo stored = EduTeacherInfo.of(added);
        // The home institution is checked both on the actual commitment and on the first of the
        // actuals list.
        assertEquals(home, stored.getActual().getHomeInstitution().getId());
        assertEquals(home, stored.getActuals().get(0).getHomeInstitution().getId());
    }

    @Test
    void anAssignmentWithoutProgramGivesARowWithoutProgram() throws Exception {
        // The body holds only a name; the returned row must not have a non-null program, and a
        // failure message prints the row.
        JsonNode row = json(201, "POST", "/edu/assignment-or-intent-by-assignment/add", admin(), Map.of("name", "a"));
        assertFalse(row.hasNonNull("program"), row.toString());
    }
}
