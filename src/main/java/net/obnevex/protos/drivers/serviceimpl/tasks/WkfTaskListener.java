/*
 * Reacts to Flowable entity events about user tasks that already have an assignee. For each such
 * task it opens a form session for that user, built from the task's form key, and stores the
 * resulting form instance id on the task's execution as "formInstanceId". The event flags keep the
 * listener out of transaction-lifecycle dispatch. They also tell Flowable not to fail the
 * surrounding operation when the listener throws, so a missing template, user, status or
 * institution only stops form creation.
 */
package net.obnevex.protos.drivers.serviceimpl.tasks;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.query.FormSessionStatusQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;
import net.obnevex.protos.dynaforms.service.api.DynaFormsModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.FlowElement;
import org.flowable.bpmn.model.UserTask;
import org.flowable.common.engine.api.delegate.event.FlowableEntityEvent;
import org.flowable.common.engine.api.delegate.event.FlowableEvent;
import org.flowable.common.engine.api.delegate.event.FlowableEventListener;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.impl.util.ProcessDefinitionUtil;
import org.flowable.task.service.impl.persistence.entity.TaskEntityImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WkfTaskListener implements FlowableEventListener {


    @Autowired
    private DynaFormsModule formsModule;
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private RuntimeService runtimeService;


    @Override
    public void onEvent(FlowableEvent event) {
        if (event instanceof FlowableEntityEvent) {
            FlowableEntityEvent entityEvent = (FlowableEntityEvent) event;
            if (entityEvent.getEntity() instanceof TaskEntityImpl) {
                TaskEntityImpl task = (TaskEntityImpl) entityEvent.getEntity();
                // The BPMN model is read to reach the user task element, because the form key and
                // the candidate groups come from the process definition rather than from the task
                // entity.
                BpmnModel bpmnModel = ProcessDefinitionUtil.getBpmnModel(task.getProcessDefinitionId());

                FlowElement flowElement = bpmnModel.getFlowElement(task.getTaskDefinitionKey());
                if (flowElement instanceof UserTask userTask) {
                    // Tasks with no assignee get no form here, since the session needs a user to
                    // attach.
                    if (task.getAssignee() != null) {
                        String formKey = userTask.getFormKey();
                        FormSession session = new FormSession();

                        FormTemplateRef template = formsModule.findFormTemplateRefById(formKey).get();
                        session.setFormTemplate(template);

                        AppUserRef ref = usersModule.findUserRefById(task.getAssignee()).get();
                        session.setUsers(List.of(ref));

                        // The session name is the task name, then " : ", then the current instant
                        // in ISO-8601 text; for example, a task named "Approve" gives "Approve : "
                        // followed by the timestamp.
                        session.setName(userTask.getName()+" : "+ Instant.now().toString());

                        // Picks the first status named "Open"; if no such status exists, get(0)
                        // throws on the empty list.
                        session.setStatus(formsModule.findFormSessionStatusRefsByQuery(
                                new FormSessionStatusQuery().whereName().eq("Open")
                                        .limit(1)).get(0));

                        // The session stays open for one day, counted from the moment this line
                        // runs.
                        session.setEndDate(Instant.now().plus(1,ChronoUnit.DAYS));

                        session.setStartDate(Instant.now());

                        session.setHomeInstitution(coreModule.findDefaultHomeInstitution().get());

                        // Without candidate groups the session gets a group reference with id
                        // "EMPTY"; otherwise only the first candidate group is used.
                        NOptional<AppUserGroupRef> groupRef = NOptional.of(AppUserGroupRef.of("EMPTY"));

                        if (!userTask.getCandidateGroups().isEmpty()) {
                            groupRef = usersModule.findUserGroupRefById(userTask.getCandidateGroups().get(0));
                        }

                        session.setUserGroups(List.of(groupRef.get()));

                        formsModule.addFormSession(session);

                        // The session must be saved before this lookup because the form instance
                        // is found through it; the first match is taken, and an empty result
                        // throws.
                        FormInstance instance = formsModule.findFormInstancesByQuery(new FormInstanceQuery().whereFormSession().is(FormSessionRef.of(session))).get(0);

                        // The id is stored as a local variable of the execution, not of the task,
                        // so it is read back through that execution's local scope.
                        runtimeService.setVariableLocal(task.getExecutionId(), "formInstanceId", instance.getId());
                    }
                }

            }
        }


    }

    @Override
    public boolean isFailOnException() {
        // Returning false makes Flowable log exceptions from onEvent instead of rolling back the
        // task operation that raised the event.
        return false;
    }

    @Override
    public boolean isFireOnTransactionLifecycleEvent() {
        // Returning false makes the listener run as soon as the event is dispatched, so the null
        // from getOnTransaction is not consulted.
        return false;
    }

    @Override
    public String getOnTransaction() {
        return null;
    }
}
