/*
 * Runs a stored workflow action when the process engine reaches a service task bound to this
 * delegate. The engine calls execute, which wraps the engine's DelegateExecution in a
 * WkfTaskExecution adapter, reads the action name from the task's field extensions, looks the
 * definition up in WkfActionDefinitionStore and runs it through Sudo.runAsUser. Nearly every
 * adapter method forwards to the wrapped execution, so reads and writes of variables and flags act
 * on the engine's own state; only the last result is held in the adapter itself.
 */
package net.obnevex.protos.drivers.serviceimpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.infra.model.task.WkfActionDefinition;
import net.obnevex.protos.extensions.infra.model.task.WkfTaskExecution;
import net.obnevex.protos.extensions.workflow.common.serviceimpl.WkfActionDefinitionStore;

import org.flowable.bpmn.model.ServiceTask;
import org.flowable.engine.delegate.DelegateExecution;
import org.flowable.engine.delegate.JavaDelegate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WkfTaskDelegate implements JavaDelegate {
    @Autowired
    protected AppContext context;
    @Autowired
    private WkfActionDefinitionStore wkfActionDefinitionStore;

    /**
     * Nothing here or below catches an exception, so one thrown by the lookup or the action leaves
     * this method and reaches the engine.
     */
    @Override
    public void execute(DelegateExecution execution) {
        resolveNRunAction(execution);
    }

    /**
     * The adapter is built first because the action name comes from its getTaskVariables, and that
     * same adapter instance is the one handed to the action.
     */
    private void resolveNRunAction(DelegateExecution execution) {
        final WkfTaskExecution taskExecution = resolveExecution(execution);
        // the action to run is named by the service task's "actionName" field
        WkfActionDefinition action = wkfActionDefinitionStore.findActionByName((String) taskExecution.getTaskVariables().get("actionName")).get();
        // The action runs inside Sudo.runAsUser with the user name "admin" and the tenant id of
        // this execution.
        Sudo.runAsUser("admin", execution.getTenantId(), () -> {
            // Whatever the action stores with setLastResult stays in this adapter and is dropped
            // when execute returns; only changes made through setVariables reach the engine.
            action.getAction().run(taskExecution);
        });
    }

    /**
     * Each call builds a new adapter, so two wrappers of the same execution share the engine's
     * state but not lastResult.
     */
    private WkfTaskExecution resolveExecution(DelegateExecution execution) {
        return new WkfTaskExecution() {
            private final DelegateExecution delegateExecution = execution;
            private Object lastResult;

            @Override
            public String getId() {
                return delegateExecution.getId();
            }

            @Override
            public String getProcessInstanceId() {
                return delegateExecution.getProcessInstanceId();
            }

            @Override
            public String getEventName() {
                return delegateExecution.getEventName();
            }

            @Override
            public void setEventName(String eventName) {
                delegateExecution.setEventName(eventName);
            }

            @Override
            public String getProcessInstanceBusinessKey() {
                return delegateExecution.getProcessInstanceBusinessKey();
            }

            @Override
            public String getProcessInstanceBusinessStatus() {
                return delegateExecution.getProcessInstanceBusinessStatus();
            }

            @Override
            public String getProcessDefinitionId() {
                return delegateExecution.getProcessDefinitionId();
            }

            @Override
            public String getParentId() {
                return delegateExecution.getParentId();
            }

            @Override
            public String getSuperExecutionId() {
                return delegateExecution.getSuperExecutionId();
            }

            @Override
            public String getCurrentActivityId() {
                return delegateExecution.getCurrentActivityId();
            }

            @Override
            public String getCurrentActivityName() {
                return delegateExecution.getCurrentActivityName();
            }

            @Override
            public String getTenantId() {
                return delegateExecution.getTenantId();
            }

            @Override
            public WkfTaskExecution getParent() {
                DelegateExecution parent = delegateExecution.getParent();
                // Null at the top of the execution tree; otherwise the parent gets a fresh
                // wrapper, so its lastResult starts as null even if another wrapper of it held
                // one.
                return parent == null ? null : resolveExecution(parent);
            }

            @Override
            public List<? extends WkfTaskExecution> getExecutions() {
                // Builds a new list of new adapters on every call; adding to or removing from it
                // leaves the engine's child executions untouched.
                return delegateExecution.getExecutions().stream().map(x -> resolveExecution(x)).collect(Collectors.toList());
            }

            @Override
            public void setActive(boolean isActive) {
                delegateExecution.setActive(isActive);
            }

            @Override
            public boolean isActive() {
                return delegateExecution.isActive();
            }

            @Override
            public boolean isEnded() {
                return delegateExecution.isEnded();
            }

            @Override
            public void setConcurrent(boolean isConcurrent) {
                delegateExecution.setConcurrent(isConcurrent);
            }

            @Override
            public boolean isConcurrent() {
                return delegateExecution.isConcurrent();
            }

            @Override
            public boolean isProcessInstanceType() {
                return delegateExecution.isProcessInstanceType();
            }

            @Override
            public void inactivate() {
                delegateExecution.inactivate();
            }

            @Override
            public boolean isScope() {
                return delegateExecution.isScope();
            }

            @Override
            public void setScope(boolean isScope) {
                delegateExecution.setScope(isScope);
            }

            @Override
            public boolean isMultiInstanceRoot() {
                return delegateExecution.isMultiInstanceRoot();
            }

            @Override
            public void setMultiInstanceRoot(boolean isMultiInstanceRoot) {
                delegateExecution.setMultiInstanceRoot(isMultiInstanceRoot);
            }

            @Override
            public Map<String, Object> getVariables() {
                return delegateExecution.getVariables();
            }

            @Override
            public Map<String, Object> getVariables(Collection<String> variableNames) {
                return delegateExecution.getVariables(variableNames);
            }

            @Override
            public Object getVariable(String variableName) {
                return delegateExecution.getVariable(variableName);
            }

            @Override
            public void setVariables(Map<String, ?> variables) {
                // Writes into the wrapped execution, so values an action sets here are seen by
                // getVariable on any wrapper of the same execution.
                delegateExecution.setVariables(variables);
            }

            // field extensions of the current service task, as name -> string value
            @Override
            public Map<String, Object> getTaskVariables() {
                // Requires the current flow element to be a ServiceTask; any other element type
                // makes this cast throw ClassCastException. It reads the captured execution, which
                // is the same object as delegateExecution.
                ServiceTask task = (ServiceTask) execution.getCurrentFlowElement();
                Map<String, Object> variables = new HashMap<>();
                // A fresh map is built on each call, so edits to it change nothing in the model;
                // if two fields share a name the later one wins, e.g. actionName=a then
                // actionName=b gives b.
                task.getFieldExtensions().forEach(fieldExtension ->
                        variables.put(fieldExtension.getFieldName(), fieldExtension.getStringValue()));
                return variables;

            }

            @Override
            public void setLastResult(Object lastResult) {
                this.lastResult = lastResult;
            }

            @Override
            public Object getLastResult() {
                return lastResult;
            }
        };
    }

}
