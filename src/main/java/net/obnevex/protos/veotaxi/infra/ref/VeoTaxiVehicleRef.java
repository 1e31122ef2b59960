package net.obnevex.protos.veotaxi.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiVehicle;

@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiVehicleRef extends AppEntityRef {
  protected VeoTaxiVehicleRef(){
    super();
  }
  public VeoTaxiVehicleRef(String id) {
    this(id,null,null,null,null);
  }
  public VeoTaxiVehicleRef(String id, String name) {
    this(id,name,null,null,null);
  }
  public VeoTaxiVehicleRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"VeoTaxiVehicle");
  }
  public VeoTaxiVehicleRef(VeoTaxiVehicle entity) {
    super(entity,"VeoTaxiVehicle");
  }
  public static VeoTaxiVehicleRef of(String id){
    return NBlankable.isBlank(id)?null:new VeoTaxiVehicleRef(id);
  }
  public static VeoTaxiVehicleRef of(VeoTaxiVehicle entity){
    return entity==null?null:new VeoTaxiVehicleRef(entity);
  }
}
