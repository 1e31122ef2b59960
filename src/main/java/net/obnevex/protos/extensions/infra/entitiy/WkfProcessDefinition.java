/*
 * Persistent entity of the workflow module, also exported as a TypeScript model; Lombok generates
 * its accessors, and its equals and hashCode include the AppEntity fields because callSuper is
 * true.
 */
package net.obnevex.protos.extensions.infra.entitiy;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.extensions.infra.WorkflowModuleId;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfStartMethod;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

/**
 * A process definition: its BPMN xml, kept as a draft or deployed to the engine (deploymentId).
 */
@AppPersistentEntity(module = WorkflowModuleId.NAME)
@TypeScriptModel(WorkflowModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class WkfProcessDefinition extends AppEntity {
    private String resourceName;
    private String xml;
    private boolean draft;
    /**
     * Version number of the definition; as an int it reads 0 until it is set.
     */
    private int version;
    private String createdBy;
    private Date deploymentDate;
    private String deploymentId;
    private WkfStartMethod startMethod;
    private boolean archived;

    /**
     * Overrides AppEntity.toRef with the narrower WkfProcessDefinitionRef return type, built by
     * WkfProcessDefinitionRef.of.
     */
    @Override
    public WkfProcessDefinitionRef toRef() {
        return WkfProcessDefinitionRef.of(this);
    }
}
