/*
 * Holds the filter criteria for subscription suspensions as plain selector data objects, one per
 * field. Lombok generates the accessors, and because callSuper is true, equality and hash codes
 * also cover the inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSubscriptionSuspensionQueryData extends AppEntityQueryData {

    /**
     * No field has a default, so each criterion stays null until it is set.
     */
    private InstantQuerySelectorData startDate;
    private InstantQuerySelectorData endDate;
    private AppRefQuerySelectorData subscription;
    private StringQuerySelectorData vehicleRegistrationNumber;
    private AppRefQuerySelectorData contract;
    private AppRefQuerySelectorData subscriptionType;
}
