/*
 * Data form of the usage profile query; it holds the vehicle id selector that the query's data
 * constructor copies back in.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoVehicleUsageProfileQueryData extends AppEntityQueryData {

    private StringQuerySelectorData vehicleId;
}
