/*
 * Drives /dyna-forms and /public on the started program in one chain: a home institution, then a
 * template with a required NUMBER node, a session status and a session of that template that
 * accepts anonymous answers. The session must yield form instances, then the anonymous public
 * endpoint reads the session's form by tenant and session id and posts an answer. The stored
 * answer is checked as anonymous with its value, then the instance and the session are
 * hard-deleted and each must answer 404 afterwards.
 */
package net.obnevex.protos.dynaforms;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

/**
 * /dyna-forms and /public on the started program: a template, a session status and a session are
 * stored; the session gives its users their form instances, and an anonymous caller reads the
 * session's form and answers it.
 */
class DynaFormsJobsTest {

    /**
     * Prefix plus the first 8 characters of a random UUID, so names do not clash with earlier runs
     * against the same store.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void aSessionOfATemplateGivesFormsThatAreAnsweredAndRemoved() throws Exception {
        String token = admin();
        // The home institution is kept as an id-only reference map, the form the other bodies take
        // for links.
        Map<String, Object> home = Map.of("id", json(201, "POST", "/institutions/home-institution", token, Map.of("name", unique("home"))).get("id").asText());
        String templateName = unique("survey");
        Map<String, Object> root = Map.of("name", "root", "formNodeType", "SECTION",
                "children", List.of(Map.of("name", "age", "formNodeType", "NUMBER", "required", true)));
        JsonNode template = json(201, "POST", "/dyna-forms/form-template", token, Map.of("name", templateName, "homeInstitution", home, "rootSection", root));
        String templateId = template.get("id").asText();
        assertEquals("age", json(200, "GET", "/dyna-forms/form-template/id/" + templateId, token, null)
                .get("rootSection").get("children").get(0).get("name").asText());
        ((ObjectNode) template).put("longName", "Survey");
        json(200, "PUT", "/dyna-forms/form-template", token, template);

        JsonNode status = json(201, "POST", "/dyna-forms/form-session-status", token, Map.of("name", unique("open"), "homeInstitution", home, "participantCanWrite", true));
        // a name that no status has is created, not answered by another status
        assertTrue(json(201, "POST", "/dyna-forms/form-session-status/find-or-create/" + unique("closed"), token, home.get("id")).get("new").asBoolean());
        // Empty users and userGroups with acceptAnonymous true, so the public endpoint below may
        // take answers.
        JsonNode session = json(201, "POST", "/dyna-forms/form-session", token, Map.of("name", unique("session"), "homeInstitution", home,
                "formTemplate", Map.of("id", templateId), "status", Map.of("id", status.get("id").asText()),
                "users", List.of(), "userGroups", List.of(), "acceptAnonymous", true));
        String sessionId = session.get("id").asText();
        // The find filters on formSession including this session's id; at least one instance is
        // expected even though no users or groups are listed.
        JsonNode instances = json(200, "POST", "/dyna-forms/form-instance/find", token, Map.of("formSession", Map.of("include", List.of(Map.of("id", sessionId)))));
        assertTrue(instances.size() > 0, instances.toString());

        // Public calls pass a null token; the path names the tenant "protos" and the session.
        JsonNode publicForm = json(200, "GET", "/public/forms/public-forms/protos/" + sessionId, null, null);
        assertEquals(templateName, publicForm.get("formTemplate").get("name").asText());
        Map<String, Object> answer = Map.of("name", "root", "formNodeType", "SECTION",
                "children", List.of(Map.of("name", "age", "formNodeType", "NUMBER", "stringValue", "42")));
        // The answer fills the required "age" node with "42"; the reply is the stored instance,
        // whose id is read back with the admin token.
        JsonNode answered = json(200, "POST", "/public/forms/public-forms/protos/" + sessionId, null, Map.of("rootSection", answer, "emailAddress", "a@b.c"));
        String answeredId = answered.get("id").asText();
        JsonNode stored = json(200, "GET", "/dyna-forms/form-instance/id/" + answeredId, token, null);
        assertTrue(stored.get("anonymous").asBoolean());
        assertEquals("42", stored.get("rootSection").get("children").get(0).get("stringValue").asText());
        // A HARD delete returns true, and the following GET must then answer 404.
        assertTrue(json(200, "DELETE", "/dyna-forms/form-instance/" + answeredId + "/HARD", token, null).asBoolean());
        json(404, "GET", "/dyna-forms/form-instance/id/" + answeredId, token, null);

        assertTrue(json(200, "DELETE", "/dyna-forms/form-session/" + sessionId + "/HARD", token, null).asBoolean());
        json(404, "GET", "/dyna-forms/form-session/id/" + sessionId, token, null);
    }
}
