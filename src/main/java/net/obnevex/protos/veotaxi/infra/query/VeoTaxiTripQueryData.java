package net.obnevex.protos.veotaxi.infra.query;

import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("VeoTaxi")
@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiTripQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData driver;
    private AppRefQuerySelectorData passenger;
    private AppRefQuerySelectorData vehicle;
    private EnumQuerySelectorData status;
}
