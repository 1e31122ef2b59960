/*
 * Refers to a workflow process definition, adding deployment and lifecycle metadata to the base
 * entity reference. Lombok generates getters only, so the metadata cannot be changed from outside
 * this class after construction.
 */
package net.obnevex.protos.extensions.infra.ref;

import java.util.Date;

import lombok.Getter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;

@Getter
public class WkfProcessDefinitionRef extends AppEntityRef {
    /**
     * Only of(WkfProcessDefinition) assigns these fields. Every constructor leaves them at false,
     * 0 or null, including the one that takes an entity.
     */
    private boolean draft;
    private int version;
    private String createdBy;
    private String tenant;
    private Date deploymentDate;
    private boolean archived;
    private String deploymentId;

    protected WkfProcessDefinitionRef() {
    }

    public WkfProcessDefinitionRef(String id) {
        this(id, null, null, null, null);
    }

    public WkfProcessDefinitionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public WkfProcessDefinitionRef(String id, String name, String shortName, String longName, String photo) {
        // Both superclass calls pass the literal type name "WkfProcessDefinition".
        super(id, name, shortName, longName, photo, "WkfProcessDefinition");
    }

    public WkfProcessDefinitionRef(WkfProcessDefinition entity) {
        super(entity, "WkfProcessDefinition");
    }

    /**
     * Returns null instead of a reference when NBlankable reports the id as blank.
     */
    public static WkfProcessDefinitionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new WkfProcessDefinitionRef(id);
    }

    /**
     * Returns null for a null entity. Otherwise it builds the base reference and then copies the
     * seven metadata fields, which the entity constructor alone does not fill.
     */
    public static WkfProcessDefinitionRef of(WkfProcessDefinition entity) {
        if (entity == null) {
            return null;
        }
        WkfProcessDefinitionRef res = new WkfProcessDefinitionRef(entity);
        res.archived = entity.isArchived();
        res.draft = entity.isDraft();
        res.version = entity.getVersion();
        res.createdBy = entity.getCreatedBy();
        res.tenant = entity.getTenant();
        res.deploymentId = entity.getDeploymentId();
        res.deploymentDate = entity.getDeploymentDate();
        return res;
    }

}
