package net.obnevex.protos.extensions.wsrest;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfProcessDefinitionContent;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstance;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstanceQuery;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaDataImpl;
import net.obnevex.protos.extensions.infra.model.task.WkfTask;
import net.obnevex.protos.extensions.infra.query.WkfActionQuery;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQueryData;
import net.obnevex.protos.extensions.infra.query.WkfTaskQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;
import net.obnevex.protos.extensions.serviceapi.WorkflowModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService(value = "Workflow")
@TypeScriptAuthorized
@RequestMapping(value = "/workflow")
@AppModuleWS(value = WorkflowModule.class)
@Generated
public class WorkflowWS
        extends AppModuleWSBase {

    @Autowired
    private WorkflowModule workflowModule;

    public WorkflowWS() {
        super("Workflow");
    }

    @PostMapping("/save")
    public ResponseEntity<Boolean> save(@RequestBody WkfProcessDefinitionContent content) {
        return foundOne(() -> workflowModule.saveProcessDefinition(content));
    }

    @PostMapping("/process-def/own")
    public ResponseEntity<List<WkfProcessDefinition>> findProcessDefinitions(@RequestBody WkfProcessDefinitionQueryData query) {
        return foundList(() -> workflowModule.findProcessDefinitionsByQuery(validateQuery(query, WkfProcessDefinitionQueryData::new, WkfProcessDefinitionQuery::new)));
    }

    @PostMapping("/process-def/ref")
    public ResponseEntity<List<WkfProcessDefinitionRef>> findProcessDefinitionRefs(@RequestBody WkfProcessDefinitionQueryData query) {
        return foundList(() -> workflowModule.findProcessDefinitionRefsByQuery(validateQuery(query, WkfProcessDefinitionQueryData::new, WkfProcessDefinitionQuery::new)));
    }

    @PostMapping("/bpmn")
    public ResponseEntity<WkfProcessDefinition> getProcessDefinition(@RequestBody WkfProcessDefinitionRef ref) {
        return foundOne(() -> workflowModule.findProcessDiagram(ref.getId()));
    }

    @PostMapping("/process-def/remove")
    public ResponseEntity<Boolean> removeProcessDefinition(@RequestBody WkfProcessDefinition processDefinition) {
        return removed(() -> workflowModule.removeProcessDefinition(processDefinition.getId()));
    }

    @PostMapping("/process-instance/start")
    public boolean startProcessInstance(@RequestBody WkfProcessDefinitionRef processDefinition) {
        return workflowModule.startProcessInstance(processDefinition);
    }

    @PostMapping("/process-instance")
    public ResponseEntity<List<WkfProcessInstance>> findProcessInstance(@RequestBody WkfProcessInstanceQuery query) {
        return foundList(() -> workflowModule.findProcessInstanceByQuery(query));
    }

    @PostMapping("/task/complete")
    public ResponseEntity<Boolean> completeTask(@RequestBody WkfTask task) {
        return foundOne(() -> workflowModule.completeTask(task));
    }

    @PostMapping("tasks")
    public ResponseEntity<List<WkfTask>> findAllActiveTasks(@RequestBody WkfTaskQuery query) {
        return foundList(() -> workflowModule.findActiveTasks(query));
    }

    @PostMapping("/action/find")
    public ResponseEntity<List<WkfMetaDataImpl>> findActions(@RequestBody WkfActionQuery query) {
        return foundList(() -> workflowModule.findActions(query));
    }

    @PostMapping("task/claim")
    public ResponseEntity<Boolean> claimTask(@RequestBody WkfTask task) {
        return foundOne(() -> workflowModule.claimTask(task));
    }

    @GetMapping("/action/groups")
    public ResponseEntity<List<String>> findActions() {
        return foundList(() -> workflowModule.findAllActionGroups());
    }
}
