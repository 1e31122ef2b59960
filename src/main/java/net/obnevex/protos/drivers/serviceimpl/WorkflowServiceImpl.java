/*
 * Exposes the workflow module's operations as one facade, registered through @AppModule under the
 * name "Workflow". Every public method forwards its arguments unchanged to one of four injected
 * services, grouped as process definitions, tasks, process instances and actions, and returns that
 * service's result as is. It holds no state of its own beyond those references, so behavior, rules
 * and failures all come from the services.
 */
package net.obnevex.protos.drivers.serviceimpl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.drivers.serviceimpl.process.definition.WkfProcessDefinitionService;
import net.obnevex.protos.drivers.serviceimpl.process.instance.WkfProcessInstanceService;
import net.obnevex.protos.drivers.serviceimpl.tasks.WkfTaskService;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfProcessDefinitionContent;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstance;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstanceQuery;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaDataImpl;
import net.obnevex.protos.extensions.infra.model.task.WkfTask;
import net.obnevex.protos.extensions.infra.query.WkfActionQuery;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.extensions.infra.query.WkfTaskQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;
import net.obnevex.protos.extensions.serviceapi.WorkflowModule;
import net.obnevex.protos.extensions.workflow.common.serviceimpl.WkfActionCommonService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "Workflow", moduleType = AppModuleType.AUTO)
public class WorkflowServiceImpl implements WorkflowModule {
    /**
     * Injected only if such a bean exists; otherwise this field stays null, so the
     * process-definition methods below need that bean present, while the task, instance and action
     * methods do not depend on it.
     */
    @Autowired(required = false)
    private WkfProcessDefinitionService processDefinitionService;
    @Autowired
    private WkfTaskService taskService;

    @Autowired
    private WkfProcessInstanceService processInstanceService;

    @Autowired
    private WkfActionCommonService actionCommonService;

    /**
     * Spring sets the fields after this constructor runs, so none of them may be used here.
     */
    public WorkflowServiceImpl() {
    }

    /**
     * Deploys straight to the engine without writing a stored record, unlike
     * saveProcessDefinition.
     */
    public void deployProcess(final WkfProcessDefinitionContent content) {
        processDefinitionService.deployProcess(content);
    }


    /**
     * Returns true once the stored record is deleted; when the engine deployment cannot be
     * deleted, the record is still removed and a RuntimeException is thrown instead.
     */
    public boolean removeProcessDefinition(final String id) {
        return processDefinitionService.removeProcessDefinition(id);

    }

    public List<WkfProcessDefinition> findProcessDefinitionsByQuery(final WkfProcessDefinitionQuery query) {
        return processDefinitionService.findProcessDefinitionsByQuery(query);
    }

    /**
     * When no stored definition matches, the refs are built from the engine's deployed definitions
     * for the query's tenant.
     */
    public List<WkfProcessDefinitionRef> findProcessDefinitionRefsByQuery(final WkfProcessDefinitionQuery query) {
        return processDefinitionService.findProcessDefinitionRefsByQuery(query);
    }

    public WkfProcessDefinition findProcessDiagram(final String id) {
        return processDefinitionService.findProcessDiagram(id);
    }

    /**
     * Every path that returns gives true; a non-draft is deployed to the engine before it is
     * stored.
     */
    public boolean saveProcessDefinition(final WkfProcessDefinitionContent content) {
        return processDefinitionService.saveProcessDefinition(content);
    }

    ////////////////////////////////////Task//////////////////////

    public List<WkfTask> findActiveTasks(final WkfTaskQuery query) {
        return taskService.findActiveTasks(query);
    }

    public Boolean completeTask(final WkfTask task) {
        return taskService.completeTask(task);
    }

    public List<String> getCompletedTasks(final String processInstanceId) {
        return taskService.getCompletedTasks(processInstanceId);
    }


    public Boolean completeTaskWithForm(final WkfTask task) {
        return taskService.completeTaskWithForm(task);
    }

    public boolean claimTask(final WkfTask task) {
        return taskService.claimTask(task);
    }

    public void createForm(final WkfTask task) {
        taskService.createForm(task);
    }
    //////////////process instance/////////////////////

    public boolean startProcessInstance(final WkfProcessDefinitionRef ref) {
        return processInstanceService.startProcessInstance(ref);
    }

    public void setProcessInstanceVariables(final String processInstanceId, final Map<String, Object> vars) {
        processInstanceService.setProcessInstanceVariables(processInstanceId, vars);
    }

    public List<WkfProcessInstance> findProcessInstanceByQuery(final WkfProcessInstanceQuery query) {
        return processInstanceService.findProcessInstanceByQuery(query);
    }

    ///////////////actions////////////////
    public List<WkfMetaDataImpl> findActions(final WkfActionQuery query) {
        return actionCommonService.findActions(query);
    }

    public NOptional<WkfMetaDataImpl> findActionByName(final String name) {
        return actionCommonService.findActionByName(name);
    }

    public List<String> findAllActionGroups() {
        return actionCommonService.findAllActionGroups();
    }

}
