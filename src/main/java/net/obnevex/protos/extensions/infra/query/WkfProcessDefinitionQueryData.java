/*
 * Serves as the plain data form of the process definition query, with one selector-data field for
 * each criterion that WkfProcessDefinitionQuery copies in its data constructor. Lombok generates
 * the accessors, and equals and hashCode include the superclass state. A field left unset is
 * passed as null to the matching copyFrom call.
 */
package net.obnevex.protos.extensions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class WkfProcessDefinitionQueryData extends AppEntityQueryData {
    private StringQuerySelectorData processDefinitionId;
    private StringQuerySelectorData processDefinitionName;

    private StringQuerySelectorData deploymentId;

    private EnumQuerySelectorData startMethod;
    private StringQuerySelectorData tenantId;
    private BooleanQuerySelectorData draft;
    private BooleanQuerySelectorData archived;

    public WkfProcessDefinitionQueryData() {
    }
}
