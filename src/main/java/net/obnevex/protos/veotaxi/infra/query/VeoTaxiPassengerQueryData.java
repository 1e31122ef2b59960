package net.obnevex.protos.veotaxi.infra.query;

import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("VeoTaxi")
@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class VeoTaxiPassengerQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData identity;
    private AppRefQuerySelectorData user;
}
