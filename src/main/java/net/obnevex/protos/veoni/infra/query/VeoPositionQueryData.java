/*
 * Carries the vehicle id selector data that VeoPositionQuery's constructor copies into its own
 * selector; Lombok supplies accessors and equality.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoPositionQueryData extends AppEntityQueryData {
    private StringQuerySelectorData vehicleId;

}
