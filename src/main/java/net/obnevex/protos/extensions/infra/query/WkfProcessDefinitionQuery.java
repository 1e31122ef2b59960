/*
 * Holds the filter criteria for looking up workflow process definitions, with one selector per
 * criterion: start method, definition id, name, deployment id, tenant, draft flag and archived
 * flag. Each selector is created with this query as its owner, which is also its second type
 * parameter. Callers read the selectors through the accessor methods and set constraints on them.
 * The second constructor rebuilds a query from its plain data form, copying each criterion into a
 * selector.
 */
package net.obnevex.protos.extensions.infra.query;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.extensions.infra.model.process.definition.WkfStartMethod;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

public class WkfProcessDefinitionQuery extends AppEntityQuery<WkfProcessDefinitionQuery, WkfProcessDefinitionRef> {
    /**
     * The enum selector also receives the WkfStartMethod class, which fixes the type of enum
     * constant it filters on.
     */
    private EnumQuerySelector<WkfStartMethod, WkfProcessDefinitionQuery> startMethod = new EnumQuerySelector<>(WkfStartMethod.class, this);
    private StringQuerySelector<WkfProcessDefinitionQuery> processDefinitionId = new StringQuerySelector(this);
    private StringQuerySelector<WkfProcessDefinitionQuery> deploymentId = new StringQuerySelector(this);
    private StringQuerySelector<WkfProcessDefinitionQuery> processDefinitionName = new StringQuerySelector(this);
    private StringQuerySelector<WkfProcessDefinitionQuery> tenantId = new StringQuerySelector(this);
    private BooleanQuerySelector<WkfProcessDefinitionQuery> draft = new BooleanQuerySelector(this);
    private BooleanQuerySelector<WkfProcessDefinitionQuery> archived = new BooleanQuerySelector(this);

    public WkfProcessDefinitionQuery() {
        super(WkfProcessDefinitionRef.class);
    }

    /**
     * Field initializers run after the super call and before the rest of this body, so every
     * selector already exists when copyFrom is called. The seven copyFrom calls match the seven
     * criteria held in the data class.
     */
    public WkfProcessDefinitionQuery(WkfProcessDefinitionQueryData data) {
        super(WkfProcessDefinitionRef.class, data);
        startMethod.copyFrom(data.getStartMethod());
        processDefinitionId.copyFrom(data.getProcessDefinitionId());
        processDefinitionName.copyFrom(data.getProcessDefinitionName());
        draft.copyFrom(data.getDraft());
        archived.copyFrom(data.getArchived());
        tenantId.copyFrom(data.getTenantId());
        deploymentId.copyFrom(data.getDeploymentId());
    }

    /**
     * Each accessor returns the selector stored in the field, so constraints set through it change
     * this query instance.
     */
    public EnumQuerySelector<WkfStartMethod, WkfProcessDefinitionQuery> whereStartMethod() {
        return startMethod;
    }

    public StringQuerySelector<WkfProcessDefinitionQuery> whereProcessDefinitionId() {
        return processDefinitionId;
    }

    public StringQuerySelector<WkfProcessDefinitionQuery> whereProcessDefinitionName() {
        return processDefinitionName;
    }

    public StringQuerySelector<WkfProcessDefinitionQuery> whereDeploymentId() {
        return deploymentId;
    }

    /**
     * Unlike the other accessors, these return boolean selectors rather than plain boolean values.
     */
    public BooleanQuerySelector<WkfProcessDefinitionQuery> isDraft() {
        return draft;
    }

    public BooleanQuerySelector<WkfProcessDefinitionQuery> isArchived() {
        return archived;
    }

    public StringQuerySelector<WkfProcessDefinitionQuery> whereTenantId() {
        return tenantId;
    }
}
