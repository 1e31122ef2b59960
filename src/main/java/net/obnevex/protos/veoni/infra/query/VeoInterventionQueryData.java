/*
 * Search criteria for interventions: an instant selector on the start date, enum selectors on
 * type, status and priority, and reference selectors on the customer, the responsible and the
 * linked claim, in addition to the inherited entity criteria.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoInterventionQueryData extends AppEntityQueryData {
    private InstantQuerySelectorData startDate;
    private EnumQuerySelectorData type;
    private EnumQuerySelectorData status;
    private EnumQuerySelectorData priority;
    private AppRefQuerySelectorData customer;
    private AppRefQuerySelectorData responsible;
    private AppRefQuerySelectorData claim;
}
