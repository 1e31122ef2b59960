package net.obnevex.protos.veotaxi.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiGeoHistory;

@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiGeoHistoryRef extends AppEntityRef {
  protected VeoTaxiGeoHistoryRef(){
    super();
  }
  public VeoTaxiGeoHistoryRef(String id) {
    this(id,null,null,null,null);
  }
  public VeoTaxiGeoHistoryRef(String id, String name) {
    this(id,name,null,null,null);
  }
  public VeoTaxiGeoHistoryRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"VeoTaxiGeoHistory");
  }
  public VeoTaxiGeoHistoryRef(VeoTaxiGeoHistory entity) {
    super(entity,"VeoTaxiGeoHistory");
  }
  public static VeoTaxiGeoHistoryRef of(String id){
    return NBlankable.isBlank(id)?null:new VeoTaxiGeoHistoryRef(id);
  }
  public static VeoTaxiGeoHistoryRef of(VeoTaxiGeoHistory entity){
    return entity==null?null:new VeoTaxiGeoHistoryRef(entity);
  }
}
