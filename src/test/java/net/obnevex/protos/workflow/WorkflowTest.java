/*
 * Builds one small BPMN definition per test under a random key, deploys it through /workflow/save,
 * then finds it by that key to get its deploymentId. The later calls use that deploymentId to
 * reach the process reference, the instances and the tasks. The definition runs from start to a
 * service task that resolves the wkfTaskDelegate bean and passes it action fields, then to a user
 * task named Review, then to end. A started instance therefore waits at Review with the service
 * task already done.
 */
package net.obnevex.protos.workflow;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * The job /workflow, on the Flowable engine: a process definition is saved (deployed), found,
 * started; its service task runs a workflow action (the actions are listed), its user task is
 * listed and completed; then the definition is removed.
 */
class WorkflowTest {

    /**
     * The key serves as both process id and name, so searches by processDefinitionName find it;
     * the three flowable fields are injected into the delegate resolved from wkfTaskDelegate.
     */
    static String bpmn(String key) {
        return "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" xmlns:flowable=\"http://flowable.org/bpmn\""
                + " targetNamespace=\"protos\"><process id=\"" + key + "\" name=\"" + key + "\" isExecutable=\"true\">"
                + "<startEvent id=\"start\"/><sequenceFlow id=\"f1\" sourceRef=\"start\" targetRef=\"assignActivity\"/>"
                + "<serviceTask id=\"assignActivity\" flowable:delegateExpression=\"${wkfTaskDelegate}\">"
                + "<extensionElements><flowable:field name=\"actionName\" stringValue=\"Assign\"/>"
                + "<flowable:field name=\"assignVariableName\" stringValue=\"state\"/>"
                + "<flowable:field name=\"assignValue\" stringValue=\"assigned\"/></extensionElements></serviceTask>"
                + "<sequenceFlow id=\"f2\" sourceRef=\"assignActivity\" targetRef=\"reviewActivity\"/>"
                + "<userTask id=\"reviewActivity\" name=\"Review\"/><sequenceFlow id=\"f3\" sourceRef=\"reviewActivity\" targetRef=\"end\"/>"
                + "<endEvent id=\"end\"/></process></definitions>";
    }

    @Test
    void aProcessIsSavedStartedItsTasksRunAndItIsRemoved() throws Exception {
        String token = admin();
        // The wkf prefix makes the id start with a letter, as a BPMN id must, while the UUID's hex
        // part can begin with a digit.
        String key = "wkf" + UUID.randomUUID().toString().replace("-", "");
        assertTrue(json(200, "POST", "/workflow/save", token, Map.of("resourceName", key, "xml", bpmn(key))).asBoolean());
        JsonNode def = json(200, "POST", "/workflow/process-def/own", token, Map.of("processDefinitionName", Map.of("eq", key))).get(0);
        String deploymentId = def.get("deploymentId").asText();
        // The key with an added x finds nothing, so the eq filter is an exact match and not a
        // prefix match.
        assertEquals(0, json(200, "POST", "/workflow/process-def/own", token, Map.of("processDefinitionName", Map.of("eq", key + "x"))).size());
        // A fresh key has never been deployed before, so this is version 1.
        assertEquals(1, def.get("version").asInt());
        assertTrue(json(200, "POST", "/workflow/bpmn", token, Map.of("id", def.get("id").asText())).get("xml").asText().contains(key));
        // The reference found by deploymentId is posted unchanged to start an instance.
        JsonNode ref = json(200, "POST", "/workflow/process-def/ref", token, Map.of("deploymentId", Map.of("eq", deploymentId))).get(0);

        assertTrue(json(200, "POST", "/workflow/process-instance/start", token, ref).asBoolean());
        JsonNode instance = json(200, "POST", "/workflow/process-instance", token, Map.of("deploymentId", deploymentId)).get(0);
        assertEquals("protos", instance.get("tenantId").asText());
        // Only the service task is completed, because the instance waits on the user task.
        assertEquals("[\"assignActivity\"]", instance.get("completedTasks").toString());
        JsonNode task = json(200, "POST", "/workflow/tasks", token, Map.of("processInstanceId", instance.get("id").asText())).get(0);
        assertEquals("Review", task.get("name").asText());
        assertTrue(json(200, "POST", "/workflow/task/complete", token, Map.of("id", task.get("id").asText(), "taskType", "MANUEL")).asBoolean());
        // With the user task done, the instance reaches the end event, so none remain for the
        // deployment.
        assertEquals(0, json(200, "POST", "/workflow/process-instance", token, Map.of("deploymentId", deploymentId)).size());

        assertTrue(json(200, "GET", "/workflow/action/groups", token, null).toString().contains("\"Default\""));
        // The action's params are keyed by field name, and each param reports that same name.
        assertEquals("assignVariableName", json(200, "POST", "/workflow/action/find", token, Map.of("name", "Assign")).get(0)
                .get("params").get("assignVariableName").get("name").asText());
        json(200, "POST", "/workflow/process-def/remove", token, Map.of("id", def.get("id").asText()));
        // After removal, the key finds no definition.
        assertEquals(0, json(200, "POST", "/workflow/process-def/own", token, Map.of("processDefinitionName", Map.of("eq", key))).size());
    }

    @Test
    void aUserTaskWithoutFormIsClaimed() throws Exception {
        String token = admin();
        String key = "wkf" + UUID.randomUUID().toString().replace("-", "");
        assertTrue(json(200, "POST", "/workflow/save", token, Map.of("resourceName", key, "xml", bpmn(key))).asBoolean());
        String deploymentId = json(200, "POST", "/workflow/process-def/own", token, Map.of("processDefinitionName", Map.of("eq", key))).get(0).get("deploymentId").asText();
        JsonNode ref = json(200, "POST", "/workflow/process-def/ref", token, Map.of("deploymentId", Map.of("eq", deploymentId))).get(0);
        assertTrue(json(200, "POST", "/workflow/process-instance/start", token, ref).asBoolean());
        String instanceId = json(200, "POST", "/workflow/process-instance", token, Map.of("deploymentId", deploymentId)).get(0).get("id").asText();
        String taskId = json(200, "POST", "/workflow/tasks", token, Map.of("processInstanceId", instanceId)).get(0).get("id").asText();
        // The admin makes the claim, so filtering with assignee this returns the same task.
        assertTrue(json(200, "POST", "/workflow/task/claim", token, Map.of("id", taskId)).asBoolean());
        assertEquals(taskId, json(200, "POST", "/workflow/tasks", token, Map.of("processInstanceId", instanceId, "assignee", "this")).get(0).get("id").asText());
    }

    @Test
    void anUnknownActionNameFindsNoAction() throws Exception {
        // An unknown action name gives an empty list with status 200, not an error.
        assertEquals(0, json(200, "POST", "/workflow/action/find", admin(), Map.of("name", "NoSuchAction")).size());
    }
}
