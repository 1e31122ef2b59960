/*
 * Starts Flowable process instances from a deployment, sets their variables and searches running
 * instances, turning each hit into the application's WkfProcessInstance model. The three methods
 * are independent of one another. The query method passes the history service and the definition
 * service to the shared wrapper, so each result can be built from runtime data together with
 * definition data.
 */
package net.obnevex.protos.drivers.serviceimpl.process.instance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.protos.drivers.serviceimpl.process.definition.WkfProcessDefinitionService;
import net.obnevex.protos.drivers.serviceimpl.util.ServiceUtil;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstance;
import net.obnevex.protos.extensions.infra.model.process.instance.WkfProcessInstanceQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

import org.flowable.engine.HistoryService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstanceQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WkfProcessInstanceService {

    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private HistoryService historyService;
    @Autowired
    private RepositoryService repositoryService;
    @Autowired
    private ServiceUtil serviceUtil;
    @Autowired
    private WkfProcessDefinitionService processDefinitionService;

    /**
     * Looks up the process definition of the given deployment and starts an instance of it with
     * one variable, owner set to "system". It returns false when the reference has no deployment
     * id or the deployment holds no definition, and true once the start call returns.
     */
    public boolean startProcessInstance(WkfProcessDefinitionRef ref) {
        if (ref.getDeploymentId() == null) {
            return false;
        }
        // Flowable's singleResult throws when more than one definition matches, so a deployment
        // carrying several processes fails here instead of returning false.
        ProcessDefinition processDefinition = repositoryService.createProcessDefinitionQuery().deploymentId(ref.getDeploymentId()).singleResult();
        if (processDefinition == null) {
            return false;
        }
        Map<String, Object> variables = new HashMap<>();
        variables.put("owner", "system");
        runtimeService.startProcessInstanceById(processDefinition.getId(),variables);
        return true;
    }

    public void setProcessInstanceVariables(String processInstanceId, Map<String, Object> vars) {
        runtimeService.setVariables(processInstanceId,vars);
    }

    /**
     * Each non-null field of the query adds one filter, and Flowable combines them with AND; a
     * query with every field empty lists all running instances.
     */
    public List<WkfProcessInstance> findProcessInstanceByQuery(WkfProcessInstanceQuery query){
        ProcessInstanceQuery processInstanceQuery = runtimeService.createProcessInstanceQuery();
        if(query.getProcessDefinitionId()!=null){
            processInstanceQuery.processDefinitionId(query.getProcessDefinitionId());
        }
        if(query.getProcessDefinitionKey()!=null){
            processInstanceQuery.processDefinitionKey(query.getProcessDefinitionKey());
        }
        if(query.getProcessDefinitionName()!=null){
            processInstanceQuery.processDefinitionName(query.getProcessDefinitionName());
        }
        // The version is a primitive, so 0 means "no version filter" and version 0 itself can't be
        // searched for.
        if(query.getProcessDefinitionVersion()!=0){
            processInstanceQuery.processDefinitionVersion(query.getProcessDefinitionVersion());
        }
        if(query.getDeploymentId()!=null){
            processInstanceQuery.deploymentId(query.getDeploymentId());
        }
        if(query.getTenantId()!=null){
            processInstanceQuery.processInstanceTenantId(query.getTenantId());
        }
        if(query.getBusinessKey() != null){
            processInstanceQuery.processInstanceBusinessKey(query.getBusinessKey());
        }
        // The start time is a lower bound: only instances started after it are kept.
        if(query.getStartTime() != null){
            processInstanceQuery.startedAfter(query.getStartTime());
        }
        if(query.getStartUserId() != null){
            processInstanceQuery.startedBy(query.getStartUserId());
        }
        return processInstanceQuery.list().stream().map(x->serviceUtil.wkfWrap(x,historyService,processDefinitionService)).toList();
    }

}
