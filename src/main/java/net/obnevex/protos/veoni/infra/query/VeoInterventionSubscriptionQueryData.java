/*
 * Holds the state of a VeoInterventionSubscriptionQuery as plain properties, one selector data
 * object per selector, and the query's data constructor reads them back. Lombok @Data generates
 * the getters and setters, and callSuper = true makes equality and hashing include the superclass
 * fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoInterventionSubscriptionQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData intervention;
    private AppRefQuerySelectorData subscription;
    private AppRefQuerySelectorData simCard;
    private AppRefQuerySelectorData trackerBox;
    private AppRefQuerySelectorData subscriptionType;
    private AppRefQuerySelectorData vehicleModel;
    private EnumQuerySelectorData operation;
    private EnumQuerySelectorData interventionSubscriptionStatus;
    private StringQuerySelectorData vehicleRegistrationNumber;

}
