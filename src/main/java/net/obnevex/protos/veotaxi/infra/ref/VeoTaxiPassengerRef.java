package net.obnevex.protos.veotaxi.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;

@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiPassengerRef extends AppEntityRef {
  protected VeoTaxiPassengerRef(){
    super();
  }
  public VeoTaxiPassengerRef(String id) {
    this(id,null,null,null,null);
  }
  public VeoTaxiPassengerRef(String id, String name) {
    this(id,name,null,null,null);
  }
  public VeoTaxiPassengerRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"VeoTaxiPassenger");
  }
  public VeoTaxiPassengerRef(VeoTaxiPassenger entity) {
    super(entity,"VeoTaxiPassenger");
  }
  public static VeoTaxiPassengerRef of(String id){
    return NBlankable.isBlank(id)?null:new VeoTaxiPassengerRef(id);
  }
  public static VeoTaxiPassengerRef of(VeoTaxiPassenger entity){
    return entity==null?null:new VeoTaxiPassengerRef(entity);
  }
}
