package net.obnevex.protos.vehicles.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;

@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleTypeRef extends AppEntityRef {
  protected AvlVehicleTypeRef(){
    super();
  }
  public AvlVehicleTypeRef(String id) {
    this(id,null,null,null,null);
  }
  public AvlVehicleTypeRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"AvlVehicleType");
  }
  public AvlVehicleTypeRef(AvlVehicleType entity) {
    super(entity,"AvlVehicleType");
  }
  public static AvlVehicleTypeRef of(String id){
    return NBlankable.isBlank(id)?null:new AvlVehicleTypeRef(id);
  }
  public static AvlVehicleTypeRef of(AvlVehicleType entity){
    return entity==null?null:new AvlVehicleTypeRef(entity);
  }
}
