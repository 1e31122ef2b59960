package net.obnevex.protos.stock.equipments.stocktaking.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingLogRef;

@AppJsonAware
@TypeScriptModel("InvrEquipmentsStocktaking")
@Generated
@GeneratorKeep
public class InvrEquipmentStocktakingLogQuery extends AppEntityQuery<InvrEquipmentStocktakingLogQuery, InvrEquipmentStocktakingLogRef> {
    public InvrEquipmentStocktakingLogQuery() {
        super(InvrEquipmentStocktakingLogRef.class);
    }

    public InvrEquipmentStocktakingLogQuery(InvrEquipmentStocktakingLogQueryData data) {
        super(InvrEquipmentStocktakingLogRef.class, data);
    }
}
