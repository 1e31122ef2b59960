/*
 * Declares the contract for a workflow service covering action metadata lookup, process definition
 * storage and querying, process instance start and inspection, and task handling. Process
 * definitions pass in as WkfProcessDefinitionContent and come back as WkfProcessDefinition
 * entities or lightweight WkfProcessDefinitionRef values.
 */
package net.obnevex.protos.extensions.serviceapi;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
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

public interface WorkflowModule {

    List<WkfMetaDataImpl> findActions(WkfActionQuery query);

    /**
     * Returns a single match wrapped in NOptional, unlike the list returned by findActions.
     */
    NOptional<WkfMetaDataImpl> findActionByName(String name);

    List<String> findAllActionGroups();

    void deployProcess(WkfProcessDefinitionContent processDefinition);

    boolean removeProcessDefinition(String path);

    boolean startProcessInstance(WkfProcessDefinitionRef ref);

    List<WkfProcessDefinition> findProcessDefinitionsByQuery(WkfProcessDefinitionQuery query);

    /**
     * Takes the same query as findProcessDefinitionsByQuery but yields refs, the type
     * startProcessInstance accepts.
     */
    List<WkfProcessDefinitionRef> findProcessDefinitionRefsByQuery(WkfProcessDefinitionQuery query);

    /**
     * Boxed Boolean, unlike claimTask, so callers that unbox the result must handle null.
     */
    Boolean completeTask(WkfTask wkfTask);

    WkfProcessDefinition findProcessDiagram(String processDefinitionId);

    /**
     * Yields plain strings rather than WkfTask objects, keyed by process instance id.
     */
    List<String> getCompletedTasks(String processInstanceId);

    List<WkfProcessInstance> findProcessInstanceByQuery(WkfProcessInstanceQuery query);

    List<WkfTask> findActiveTasks(WkfTaskQuery query);

    boolean saveProcessDefinition(WkfProcessDefinitionContent processDefinition);

    boolean claimTask(WkfTask task);

    void setProcessInstanceVariables(String processInstanceId, Map<String, Object> vars);
}
