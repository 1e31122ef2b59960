/*
 * Carries criteria for a customer contract and a vehicle as reference selector data; Lombok adds
 * accessors, and equality also compares the inherited entity query data.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoCustomerContractVehicleQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData customerContract;
    private AppRefQuerySelectorData vehicle;
}
