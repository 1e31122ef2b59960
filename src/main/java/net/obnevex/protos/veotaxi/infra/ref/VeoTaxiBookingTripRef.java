package net.obnevex.protos.veotaxi.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiBookingTrip;

@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiBookingTripRef extends AppEntityRef {
  protected VeoTaxiBookingTripRef(){
    super();
  }
  public VeoTaxiBookingTripRef(String id) {
    this(id,null,null,null,null);
  }
  public VeoTaxiBookingTripRef(String id, String name) {
    this(id,name,null,null,null);
  }
  public VeoTaxiBookingTripRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"VeoTaxiBookingTrip");
  }
  public VeoTaxiBookingTripRef(VeoTaxiBookingTrip entity) {
    super(entity,"VeoTaxiBookingTrip");
  }
  public static VeoTaxiBookingTripRef of(String id){
    return NBlankable.isBlank(id)?null:new VeoTaxiBookingTripRef(id);
  }
  public static VeoTaxiBookingTripRef of(VeoTaxiBookingTrip entity){
    return entity==null?null:new VeoTaxiBookingTripRef(entity);
  }
}
