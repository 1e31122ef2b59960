/*
 * Carries the serialisable form of a query with one string selector for the vehicle id, next to
 * the shared fields inherited from AppEntityQueryData.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoVehicleCo2ResultQueryData extends AppEntityQueryData {
    private StringQuerySelectorData vehicleId;
}
