package net.obnevex.protos.stock.equipments.stocktaking.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktaking;

@Generated
@TypeScriptModel("InvrEquipmentsStocktaking")
public class InvrEquipmentStocktakingRef  extends AppEntityRef {

    protected InvrEquipmentStocktakingRef(){
    }

    public InvrEquipmentStocktakingRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentStocktakingRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentStocktakingRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentStocktaking");
    }

    public InvrEquipmentStocktakingRef(InvrEquipmentStocktaking entity) {
        super(entity, "InvrEquipmentStocktaking");
    }

    public static InvrEquipmentStocktakingRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentStocktakingRef(id);
    }

    public static InvrEquipmentStocktakingRef of(InvrEquipmentStocktaking entity) {
        if(entity==null){
            return null;
        }
        return new InvrEquipmentStocktakingRef(entity);
    }
}
