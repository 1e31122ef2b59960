/*
 * Data form of a vehicle query. VeoTaxiVehicleQuery's data constructor copies each field here into
 * its matching typed selector, so a field added here has no effect until it is copied there as
 * well.
 */
package net.obnevex.protos.veotaxi.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("VeoTaxi")
@Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiVehicleQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData driver;
    private AppRefQuerySelectorData trip;
    /**
     * The ref selectors here carry no ref type. The query class binds both trip and nextTrip to
     * trip references.
     */
    private AppRefQuerySelectorData nextTrip;

    private BooleanQuerySelectorData busy;
    private StringQuerySelectorData registrationNumber;
    private StringQuerySelectorData licenseNumber;

    private InstantQuerySelectorData boardLastAccessDate;
    private InstantQuerySelectorData currentTime;
}
