/*
 * Plain data form of a claim-subscription query, carrying subscription and claim reference
 * selector data. Lombok equality includes the inherited base fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoClaimSubscriptionQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData subscription;
    private AppRefQuerySelectorData claim;
}
