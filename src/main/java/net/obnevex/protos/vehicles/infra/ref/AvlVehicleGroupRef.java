package net.obnevex.protos.vehicles.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;

@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleGroupRef extends AppEntityRef {
  protected AvlVehicleGroupRef(){
    super();
  }
  public AvlVehicleGroupRef(String id) {
    this(id,null,null,null,null);
  }
  public AvlVehicleGroupRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"AvlVehicleGroup");
  }
  public AvlVehicleGroupRef(AvlVehicleGroup entity) {
    super(entity,"AvlVehicleGroup");
  }
  public static AvlVehicleGroupRef of(String id){
    return NBlankable.isBlank(id)?null:new AvlVehicleGroupRef(id);
  }
  public static AvlVehicleGroupRef of(AvlVehicleGroup entity){
    return entity==null?null:new AvlVehicleGroupRef(entity);
  }
}
