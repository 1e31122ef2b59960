package net.obnevex.protos.stock.equipments.stocktaking.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingStatusRef;

@AppJsonAware
@TypeScriptModel("InvrEquipmentsStocktaking")
@Generated
@GeneratorKeep
public class InvrEquipmentStocktakingStatusQuery extends AppEntityQuery<InvrEquipmentStocktakingStatusQuery, InvrEquipmentStocktakingStatusRef> {
    public InvrEquipmentStocktakingStatusQuery() {
        super(InvrEquipmentStocktakingStatusRef.class);
    }

    public InvrEquipmentStocktakingStatusQuery(InvrEquipmentStocktakingStatusQueryData data) {
        super(InvrEquipmentStocktakingStatusRef.class, data);
    }
}
