/*
 * Converts Flowable engine objects (runtime tasks, historic tasks and process instances) into the
 * application's own WkfTask and WkfProcessInstance models. The runtime-task conversion also reads
 * task variables and looks up the assignee's display name. The process-instance conversion loads
 * the process definition, resolves a definition reference through the caller's definition service,
 * and builds the active and completed task lists from history. The historic-task conversion is
 * reused for the active tasks.
 */
package net.obnevex.protos.drivers.serviceimpl.util;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.drivers.serviceimpl.process.definition.WkfProcessDefinitionService;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstance;
import net.obnevex.protos.extensions.infra.model.task.WfkTaskType;
import net.obnevex.protos.extensions.infra.model.task.WkfTask;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.flowable.engine.HistoryService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.TaskService;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.task.api.Task;
import org.flowable.task.api.history.HistoricTaskInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServiceUtil {
    @Autowired
    private TaskService taskService;
    @Autowired
    private RepositoryService repositoryService;

    @Autowired
    private AppUserService appUserService;


    /**
     * Copies only id, name, definition key, assignee and form key, so tasks built here have no
     * form instance id, task type or assignee name.
     */
    public WkfTask wkfWrap(HistoricTaskInstance task) {
        WkfTask resTask = new WkfTask();
        resTask.setId(task.getId());
        resTask.setName(task.getName());
        resTask.setTaskDefinitionKey(task.getTaskDefinitionKey());
        resTask.setAssignee(task.getAssignee());
        resTask.setFormKey(task.getFormKey());
        return resTask;
    }

    public WkfTask wkfWrap(Task task) {
        WkfTask resTask = new WkfTask();
        resTask.setId(task.getId());
        resTask.setName(task.getName());
        resTask.setTaskDefinitionKey(task.getTaskDefinitionKey());
        resTask.setAssignee(task.getAssignee());
        resTask.setFormKey(task.getFormKey());

        // Reads all variables of the task and keeps the string form of "formInstanceId", falling
        // back to an empty string when the variable is absent.
        resTask.setFormInstanceId(
                NOptional.of(taskService.getVariables(task.getId()).get("formInstanceId")).orElse("").toString()
        );
        // Only a non-empty form instance id marks the task as FORM; otherwise the task type stays
        // at whatever WkfTask starts with.
        if (resTask.getFormInstanceId() != null && !resTask.getFormInstanceId().isEmpty()) {
            resTask.setTaskType(WfkTaskType.FORM);
        }

        if (resTask.getAssignee() != null) {
            // Calls get() directly on the lookup result, so an assignee id that resolves to no
            // user is not handled here.
            resTask.setAssigneeName(appUserService.findUserRefById(resTask.getAssignee()).get().getName());

        }

        return resTask;
    }

    /**
     * Fills a WkfProcessInstance from the runtime instance, its process definition and its
     * history. The history and definition services come from the caller rather than from injected
     * fields.
     */
    public WkfProcessInstance wkfWrap(ProcessInstance processInstance, HistoryService historyService, WkfProcessDefinitionService processDefinitionService) {

        WkfProcessInstance instance = new WkfProcessInstance();
        instance.setName(processInstance.getName());
        instance.setId(processInstance.getId());
        instance.setDescription(processInstance.getDescription());
        // singleResult expects exactly one definition for the instance's definition id; its key,
        // name, version and deployment id are copied below.
        ProcessDefinition definition = repositoryService.createProcessDefinitionQuery().processDefinitionId(processInstance.getProcessDefinitionId()).singleResult();
        instance.setProcessDefinitionId(processInstance.getProcessDefinitionId());
        instance.setProcessDefinitionKey(definition.getKey());
        instance.setProcessDefinitionName(definition.getName());
        instance.setProcessDefinitionVersion(definition.getVersion());
        instance.setDeploymentId(definition.getDeploymentId());
        instance.setTenantId(processInstance.getTenantId());

        instance.setBusinessKey(processInstance.getBusinessKey());
        instance.setStartTime(processInstance.getStartTime());
        // A missing start user is stored as a fixed placeholder string, so startUserId is never
        // null.
        instance.setStartUserId(processInstance.getStartUserId() != null ? processInstance.getStartUserId() : "/N\\A");
        instance.setProcessVariables(processInstance.getProcessVariables());

        // Takes the first definition reference whose deployment id matches, which assumes the
        // query returns at least one.
        instance.setRef(processDefinitionService.findProcessDefinitionRefsByQuery(new WkfProcessDefinitionQuery().whereDeploymentId().eq(instance.getDeploymentId())).get(0));

        // Unfinished historic tasks become the active tasks through the historic overload, so they
        // carry no form id or assignee name.
        instance.setActiveTasks(historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstance.getId()).unfinished().list().stream().map(this::wkfWrap).toList());
        // only finished activities whose id contains "Activity", ordered by end time
        instance.setCompletedTasks(historyService.createHistoricActivityInstanceQuery().processInstanceId(processInstance.getId()).finished().orderByHistoricActivityInstanceEndTime().asc().list().stream().map(t->t.getActivityId()).filter(x->x.contains("Activity")).toList());


        return instance;
    }


}
