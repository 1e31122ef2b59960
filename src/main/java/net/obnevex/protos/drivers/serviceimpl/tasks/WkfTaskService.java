/*
 * Serves task operations over Flowable: listing tasks of the current tenant, claiming, completing,
 * listing finished tasks, and creating a form session for a task. claimTask calls createForm on a
 * first claim of a task that has a form key. createForm stores the form instance id as
 * "formInstanceId" on the task's execution. completeTask and completeTaskWithForm read a form
 * instance id back from the WkfTask and turn that form's fields into process variables. The
 * current principal from AppPrincipal supplies both the tenant filter and the claiming user.
 */
package net.obnevex.protos.drivers.serviceimpl.tasks;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.drivers.serviceimpl.util.ServiceUtil;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;
import net.obnevex.protos.dynaforms.service.api.DynaFormsModule;
import net.obnevex.protos.extensions.infra.model.task.WfkTaskType;
import net.obnevex.protos.extensions.infra.model.task.WkfTask;
import net.obnevex.protos.extensions.infra.query.WkfTaskQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.flowable.engine.HistoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.task.api.Task;
import org.flowable.task.api.TaskQuery;
import org.flowable.task.service.impl.persistence.entity.TaskEntityImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WkfTaskService {
    @Autowired
    private TaskService taskService;
    @Autowired
    private HistoryService historyService;
    @Autowired
    private DynaFormsModule formsModule;
    @Autowired
    private ServiceUtil serviceUtil;
    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private RuntimeService runtimeService;


    /**
     * Always limits results to the current principal's tenant; null or empty query fields add no
     * filter, and each remaining field narrows the result further.
     */
    public List<WkfTask> findActiveTasks(WkfTaskQuery query) {
        TaskQuery q = taskService.createTaskQuery().taskTenantId(AppPrincipal.of().getTenant());
        if (query.getProcessInstanceId() != null && !query.getProcessInstanceId().isEmpty()) {
            q.processInstanceId(query.getProcessInstanceId());
        }
        if (query.getTaskId() != null && !query.getTaskId().isEmpty()) {
            q.taskId(query.getTaskId());
        }
        if (query.getAssignee() != null && !query.getAssignee().isEmpty()) {
            // "this" stands for the current user
            if (query.getAssignee().equals("this")) {
                q.taskAssignee(AppPrincipal.of().getUser().getId());
            } else {
                q.taskAssignee(query.getAssignee());
            }
        }
        // When isActive is false no state filter is applied, so suspended tasks are listed as
        // well.
        if (query.isActive()) {
            q.active();
        }
        return q.list().stream().map(serviceUtil::wkfWrap).toList();
    }

    /**
     * Dispatches on the task type. FORM copies the form fields into task variables, completes the
     * task and then deletes the form instance. MANUEL completes the task found by the lookup. Any
     * other type throws.
     */
    public Boolean completeTask(WkfTask task) {
        // The lookup must match id, definition key and process instance all at once; get(0) throws
        // on an empty list, so a mismatch fails before any type is checked.
        Task task1 = taskService
                .createTaskQuery()
                .taskId(task.getId())
                .taskDefinitionKey(task.getTaskDefinitionKey())
                .processInstanceId(task.getProcessInstanceId()).list().get(0);

        if (task.getTaskType() == WfkTaskType.FORM) {
            // A form task with an empty form instance id is completed without setting any
            // variables.
            if (task.getFormInstanceId().isEmpty()) {
                taskService.complete(task.getId());
                return true;
            }
            FormInstance instance = formsModule.findFormInstanceById(task.getFormInstanceId()).get();
            Map<String, Object> vars = formsModule.flattenFormInstanceFields(instance);
            taskService.setVariables(task.getId(), vars);
            taskService.complete(task.getId());
            // Removal comes after completion so the fields are already copied into variables; if
            // completion throws, the form instance is kept.
            formsModule.removeFormInstance(instance.getId(), RemoveStrategy.DEFAULT);
            return true;
        } else if (task.getTaskType() == WfkTaskType.MANUEL) {
            taskService.complete(task1.getId());
            return true;
        } else {
            throw new RuntimeException("Type " + task.getTaskType() + " not supported");
        }
    }

    /**
     * Returns only the ids of the instance's historic tasks that have finished; the query sets no
     * order.
     */
    public List<String> getCompletedTasks(String processInstanceId) {
        return historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).finished().list()
                .stream().map(task -> task.getId()).toList();
    }

    /**
     * Reloads the task by id and wraps it again, so the form instance id comes from the stored
     * task rather than from the caller's object. The form fields are passed as completion
     * variables, and the form instance is left in place.
     */
    public Boolean completeTaskWithForm(WkfTask task) {
        task = serviceUtil.wkfWrap(taskService
                .createTaskQuery()
                .taskId(task.getId())
                .singleResult());
        taskService.complete(task.getId(),
                formsModule.flattenFormInstanceFields(formsModule.findFormInstanceById(task.getFormInstanceId()).get()));
        return true;
    }

    /**
     * Returns false when no task has the given id; in both cases the caller's WkfTask gets the
     * current user as assignee.
     */
    public boolean claimTask(WkfTask task) {

        Task task1 = taskService
                .createTaskQuery()
                .taskId(task.getId()).singleResult();
        task.setAssignee(AppPrincipal.of().getUser().getId());

        if (task1 != null) {
            // The assignee was just overwritten with the current user, so this is true only when
            // the stored task already belongs to that user, which stops a repeated claim from
            // creating a second form.
            boolean alreadyClaimed = task.getAssignee().equals(task1.getAssignee());
            // Flowable's claim throws when a different user already holds the task, so that case
            // ends here with an exception.
            taskService.claim(task1.getId(), AppPrincipal.of().getUser().getId());
            if (!alreadyClaimed && task1.getFormKey() != null && !task1.getFormKey().isEmpty()) {
                createForm(task);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing unless the lookup returns a TaskEntityImpl. Unlike the listener, a missing
     * assignee still creates a session, just with no users, and the candidate groups come from the
     * WkfTask instead of the BPMN model.
     */
    public void createForm(WkfTask task) {

        Task task1 = taskService
                .createTaskQuery().taskId(task.getId()).singleResult();

        if (task1 instanceof TaskEntityImpl) {
            TaskEntityImpl taskEntity = (TaskEntityImpl) task1;
            String formKey = taskEntity.getFormKey();

            FormSession session = new FormSession();
            FormTemplateRef template = formsModule.findFormTemplateRefById(formKey).get();
            session.setFormTemplate(template);

            if (task.getAssignee() != null) {
                AppUserRef ref = usersModule.findUserRefById(task.getAssignee()).get();
                session.setUsers(List.of(ref));
            }
            session.setName(taskEntity.getName()+" : "+ Instant.now().toString());


            session.setStatus(formsModule.findFormSessionStatusRefsByQuery(
                    new FormSessionStatusQuery().whereName().eq("Open")
                            .limit(1)).get(0));

            session.setEndDate(Instant.now().plus(1,ChronoUnit.DAYS));

            session.setStartDate(Instant.now());

            session.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());

            NOptional<AppUserGroupRef> groupRef = NOptional.of(AppUserGroupRef.of("EMPTY"));

            if (task.getCandidateGroups() != null && !task.getCandidateGroups().isEmpty()) {
                groupRef = usersModule.findUserGroupRefById(task.getCandidateGroups().get(0));
            }

            session.setUserGroups(List.of(groupRef.get()));

            formsModule.addFormSession(session);

            // The session is saved before this lookup because the form instance is found through
            // it; the first match is used, and an empty result throws.
            FormInstance instance = formsModule.findFormInstancesByQuery(new FormInstanceQuery().whereFormSession().is(FormSessionRef.of(session))).get(0);

            // The id goes into the execution's local scope under the same name the listener uses,
            // so both paths leave the same variable for later completion.
            runtimeService.setVariableLocal(task1.getExecutionId(), "formInstanceId", instance.getId());
        }
    }
}
