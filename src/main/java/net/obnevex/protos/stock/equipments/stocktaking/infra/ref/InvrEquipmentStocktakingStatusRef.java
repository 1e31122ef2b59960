package net.obnevex.protos.stock.equipments.stocktaking.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.stock.equipments.stocktaking.infra.entity.InvrEquipmentStocktakingStatus;

@Generated
@TypeScriptModel("InvrEquipmentsStocktaking")
public class InvrEquipmentStocktakingStatusRef  extends AppEntityRef {

    protected InvrEquipmentStocktakingStatusRef(){
    }

    public InvrEquipmentStocktakingStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public InvrEquipmentStocktakingStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public InvrEquipmentStocktakingStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "InvrEquipmentStocktakingStatus");
    }

    public InvrEquipmentStocktakingStatusRef(InvrEquipmentStocktakingStatus entity) {
        super(entity, "InvrEquipmentStocktakingStatus");
    }

    public static InvrEquipmentStocktakingStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new InvrEquipmentStocktakingStatusRef(id);
    }

    public static InvrEquipmentStocktakingStatusRef of(InvrEquipmentStocktakingStatus entity) {
        if(entity==null){
            return null;
        }
        return new InvrEquipmentStocktakingStatusRef(entity);
    }
}
