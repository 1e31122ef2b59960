/*
 * Plain data form of a claim-item query, adding type and in-use selector data to the base query
 * data. Lombok equality also compares the inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoClaimItemQueryData extends AppEntityQueryData {
    private EnumQuerySelectorData type;
    private BooleanQuerySelectorData inUse;
}
