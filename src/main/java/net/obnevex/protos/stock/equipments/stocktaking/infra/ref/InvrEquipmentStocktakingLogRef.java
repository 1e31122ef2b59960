package net.obnevex.protos.stock.equipments.stocktaking.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingLog;

@Generated
@TypeScriptModel("InvrEquipmentsStocktaking")
public class InvrEquipmentStocktakingLogRef  extends AppEntityRef {

    protected InvrEquipmentStocktakingLogRef(){
    }

    public InvrEquipmentStocktakingLogRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentStocktakingLogRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentStocktakingLogRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentStocktakingLog");
    }

    public InvrEquipmentStocktakingLogRef(InvrEquipmentStocktakingLog entity) {
        super(entity, "InvrEquipmentStocktakingLog");
    }

    public static InvrEquipmentStocktakingLogRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentStocktakingLogRef(id);
    }

    public static InvrEquipmentStocktakingLogRef of(InvrEquipmentStocktakingLog entity) {
        if(entity==null){
            return null;
        }
        return new InvrEquipmentStocktakingLogRef(entity);
    }
}
