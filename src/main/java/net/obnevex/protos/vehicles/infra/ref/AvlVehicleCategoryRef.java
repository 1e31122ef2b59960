package net.obnevex.protos.vehicles.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;

@TypeScriptModel("Vehicles")
@Generated
public class AvlVehicleCategoryRef extends AppEntityRef {
  protected AvlVehicleCategoryRef(){
    super();
  }
  public AvlVehicleCategoryRef(String id) {
    this(id,null,null,null,null);
  }
  public AvlVehicleCategoryRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"AvlVehicleCategory");
  }
  public AvlVehicleCategoryRef(AvlVehicleCategory entity) {
    super(entity,"AvlVehicleCategory");
  }
  public static AvlVehicleCategoryRef of(String id){
    return NBlankable.isBlank(id)?null:new AvlVehicleCategoryRef(id);
  }
  public static AvlVehicleCategoryRef of(AvlVehicleCategory entity){
    return entity==null?null:new AvlVehicleCategoryRef(entity);
  }
}
