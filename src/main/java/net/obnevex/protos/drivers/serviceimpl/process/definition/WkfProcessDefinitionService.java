/*
 * Keeps process definitions in two places, a local repository of WkfProcessDefinition records and
 * the Flowable repository of deployments. Saving stores a record with a new UUID and, for
 * non-drafts, first deploys the XML and copies the deployment id, time and engine version onto it;
 * removal deletes the deployment, cascading, then the record. Lookups read the local repository,
 * and ref listing falls back to the engine's definitions when nothing local matches.
 */
package net.obnevex.protos.drivers.serviceimpl.process.definition;

import java.util.List;
import java.util.UUID;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.extensions.dalapi.WkfProcessDefinitionRepo;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfProcessDefinitionContent;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.repository.Deployment;
import org.flowable.engine.repository.ProcessDefinition;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WkfProcessDefinitionService {

    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private RepositoryService repositoryService;
    @Autowired
    private WkfProcessDefinitionRepo wkfProcessDefinitionRepo;

    public WkfProcessDefinitionService() {
    }

    /**
     * The ".bpmn20.xml" suffix is what lets the engine parse the string as BPMN, e.g. name "leave"
     * becomes "leave.bpmn20.xml"; no local record is written here.
     */
    public void deployProcess(WkfProcessDefinitionContent content) {
        repositoryService.createDeployment()
                .addString(content.getResourceName() + ".bpmn20.xml", new String(content.getXml()))
                .name(content.getResourceName())
                .tenantId(content.getTenant())
                .deploy();

    }

    public boolean removeProcessDefinition(final String id) {
        WkfProcessDefinition processDefinition = wkfProcessDefinitionRepo.findById(id).get();
        if (processDefinition == null) {
            return false;
        }
        if (processDefinition.getDeploymentId() != null) {
            try {
                // Cascade true also removes the deployment's process instances and their history,
                // not only the definition.
                repositoryService.deleteDeployment(processDefinition.getDeploymentId(), true);
            } catch (Exception e) {
                // A failed engine delete still removes the local record before the wrapped
                // exception is thrown, so the caller sees an error but the record is gone.
                wkfProcessDefinitionRepo.deleteById(id);
                throw new RuntimeException(e);
            }
        }
        wkfProcessDefinitionRepo.deleteById(id);
        return true;
    }


    public List<WkfProcessDefinition> findProcessDefinitionsByQuery(final WkfProcessDefinitionQuery query) {
        return wkfProcessDefinitionRepo.findByQuery(query);
    }

    public List<WkfProcessDefinitionRef> findProcessDefinitionRefsByQuery(final WkfProcessDefinitionQuery query) {
        // Local records take precedence: when any match, the engine is not queried at all.
        List<WkfProcessDefinitionRef> list = wkfProcessDefinitionRepo.findByQuery(query).stream().map(WkfProcessDefinition::toRef).toList();
        // nothing stored locally: fall back to the definitions deployed in the engine for the tenant
        if (list.isEmpty()) {
            return repositoryService.createProcessDefinitionQuery()
                            .processDefinitionTenantId(query.getTenant())
                            .list().stream().map(x -> {
                        // Engine-built entries carry the engine's definition id rather than a
                        // local UUID, and leave XML and draft unset.
                        WkfProcessDefinition processDefinition = new WkfProcessDefinition();
                        processDefinition.setId(x.getId());
                        processDefinition.setName(x.getName());
                        processDefinition.setTenant(x.getTenantId());
                        processDefinition.setVersion(x.getVersion());
                        processDefinition.setDeploymentId(x.getDeploymentId());
                        return processDefinition.toRef();
                    })
                    .toList();
        }
        return list;
    }

    public WkfProcessDefinition findProcessDiagram(final String id) {
        return wkfProcessDefinitionRepo.findById(id).get();
    }

    public boolean saveProcessDefinition(final WkfProcessDefinitionContent content) {
        WkfProcessDefinition processDefinition = new WkfProcessDefinition();
        processDefinition.setXml(content.getXml());
        processDefinition.setDraft(content.isDraft());
        processDefinition.setName(content.getResourceName());
        processDefinition.setResourceName(content.getResourceName());
        // A new random id on every save, so saving the same resource name twice stores two
        // records.
        processDefinition.setId(UUID.randomUUID().toString());
        // An explicit tenant on the content wins; otherwise the current principal's tenant is
        // used, and the same value goes to the deployment below.
        processDefinition.setTenant(content.getTenant() != null ? content.getTenant() : AppPrincipal.of().getTenant());

        // drafts are only stored; others are deployed to the engine first
        if (!content.isDraft()) {
            Deployment d = repositoryService.createDeployment()
                    .addString(content.getResourceName() + ".bpmn20.xml", content.getXml())
                    .name(content.getResourceName())
                    .tenantId(processDefinition.getTenant())
                    .deploy();
            processDefinition.setDeploymentId(d.getId());
            processDefinition.setDeploymentDate(d.getDeploymentTime());
            // singleResult relies on the XML declaring a single process; the engine numbers
            // versions per process key and tenant, e.g. a second deployment of the same key gives
            // version 2.
            ProcessDefinition definition = repositoryService.createProcessDefinitionQuery().deploymentId(d.getId()).singleResult();
            processDefinition.setVersion(definition.getVersion());
        }
        // Stored only after any deployment has succeeded, so a failed deploy leaves no record.
        wkfProcessDefinitionRepo.add(processDefinition);
        return true;
    }


}
