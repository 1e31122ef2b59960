package net.obnevex.protos.veotaxi.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;

@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiTripRef extends AppEntityRef {
  protected VeoTaxiTripRef(){
    super();
  }
  public VeoTaxiTripRef(String id) {
    this(id,null,null,null,null);
  }
  public VeoTaxiTripRef(String id, String name) {
    this(id,name,null,null,null);
  }
  public VeoTaxiTripRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"VeoTaxiTrip");
  }
  public VeoTaxiTripRef(VeoTaxiTrip entity) {
    super(entity,"VeoTaxiTrip");
  }
  public static VeoTaxiTripRef of(String id){
    return NBlankable.isBlank(id)?null:new VeoTaxiTripRef(id);
  }
  public static VeoTaxiTripRef of(VeoTaxiTrip entity){
    return entity==null?null:new VeoTaxiTripRef(entity);
  }
}
