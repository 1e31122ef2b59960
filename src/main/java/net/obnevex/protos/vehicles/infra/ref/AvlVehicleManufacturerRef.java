package net.obnevex.protos.vehicles.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;

@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleManufacturerRef extends AppEntityRef {
  protected AvlVehicleManufacturerRef(){
    super();
  }
  public AvlVehicleManufacturerRef(String id) {
    this(id,null,null,null,null);
  }
  public AvlVehicleManufacturerRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"AvlVehicleManufacturer");
  }
  public AvlVehicleManufacturerRef(AvlVehicleManufacturer entity) {
    super(entity,"AvlVehicleManufacturer");
  }
  public static AvlVehicleManufacturerRef of(String id){
    return NBlankable.isBlank(id)?null:new AvlVehicleManufacturerRef(id);
  }
  public static AvlVehicleManufacturerRef of(AvlVehicleManufacturer entity){
    return entity==null?null:new AvlVehicleManufacturerRef(entity);
  }
}
