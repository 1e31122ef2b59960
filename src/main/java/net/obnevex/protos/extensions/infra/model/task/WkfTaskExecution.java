/*
 * View of a running execution, as handed to WkfAction.run: identifiers for itself, its process
 * instance, definition, parent and tenant, the current activity, state flags that can be read and
 * set, and access to variables and a last result.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface WkfTaskExecution {

    String getId();

    String getProcessInstanceId();

    String getEventName();

    void setEventName(String eventName);

    String getProcessInstanceBusinessKey();

    String getProcessInstanceBusinessStatus();

    String getProcessDefinitionId();

    String getParentId();

    String getSuperExecutionId();

    String getCurrentActivityId();

    String getCurrentActivityName();

    String getTenantId();

    WkfTaskExecution getParent();

    /**
     * Child executions; the wildcard type lets an implementation return a list of its own subtype.
     */
    List<? extends WkfTaskExecution> getExecutions();

    void setActive(boolean active);

    boolean isActive();

    boolean isEnded();

    void setConcurrent(boolean concurrent);

    boolean isConcurrent();

    boolean isProcessInstanceType();

    void inactivate();

    boolean isScope();

    void setScope(boolean scope);

    boolean isMultiInstanceRoot();

    void setMultiInstanceRoot(boolean isMultiInstanceRoot);

    public Map<String, Object> getVariables();

    /**
     * Overload that limits the returned map to the given variable names.
     */
    public Map<String, Object> getVariables(Collection<String> variableNames);

    public Object getVariable(String variableName);

    public void setLastResult(Object value);

    public Object getLastResult();

    public void setVariables(Map<String, ? extends Object> variables);

    public Map<String, Object> getTaskVariables();

}
