package net.obnevex.protos.vehicles.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;

@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleDriverRef extends AppEntityRef {
  protected AvlVehicleDriverRef(){
    super();
  }
  public AvlVehicleDriverRef(String id) {
    this(id,null,null,null,null);
  }
  public AvlVehicleDriverRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"AvlVehicleDriver");
  }
  public AvlVehicleDriverRef(AvlVehicleDriver entity) {
    super(entity,"AvlVehicleDriver");
  }
  public static AvlVehicleDriverRef of(String id){
    return NBlankable.isBlank(id)?null:new AvlVehicleDriverRef(id);
  }
  public static AvlVehicleDriverRef of(AvlVehicleDriver entity){
    return entity==null?null:new AvlVehicleDriverRef(entity);
  }
}
