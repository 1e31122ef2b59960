package net.obnevex.protos.stock.equipments.stocktaking.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.stock.equipments.stocktaking.infra.ref.InvrEquipmentStocktakingRef;

@AppJsonAware
@TypeScriptModel("InvrEquipmentsStocktaking")
@Generated
@GeneratorKeep
public class InvrEquipmentStocktakingQuery extends AppEntityQuery<InvrEquipmentStocktakingQuery, InvrEquipmentStocktakingRef> {
    public InvrEquipmentStocktakingQuery() {
        super(InvrEquipmentStocktakingRef.class);
    }

    public InvrEquipmentStocktakingQuery(InvrEquipmentStocktakingQueryData data) {
        super(InvrEquipmentStocktakingRef.class, data);
    }
}
