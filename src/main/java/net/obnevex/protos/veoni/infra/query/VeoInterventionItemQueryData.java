/*
 * Search criteria for intervention items: a boolean selector for the enabled flag, an enum
 * selector for the type and a reference selector for the service product, on top of the inherited
 * criteria.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoInterventionItemQueryData extends AppEntityQueryData {
    private BooleanQuerySelectorData enabled;
    private EnumQuerySelectorData type;
    private AppRefQuerySelectorData service;
}
