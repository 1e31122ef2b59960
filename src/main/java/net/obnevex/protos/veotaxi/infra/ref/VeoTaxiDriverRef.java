package net.obnevex.protos.veotaxi.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;

@TypeScriptModel("VeoTaxi")
@Generated
public class VeoTaxiDriverRef extends AppEntityRef {
  protected VeoTaxiDriverRef(){
    super();
  }
  public VeoTaxiDriverRef(String id) {
    this(id,null,null,null,null);
  }
  public VeoTaxiDriverRef(String id, String name) {
    this(id,name,null,null,null);
  }
  public VeoTaxiDriverRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"VeoTaxiDriver");
  }
  public VeoTaxiDriverRef(VeoTaxiDriver entity) {
    super(entity,"VeoTaxiDriver");
  }
  public static VeoTaxiDriverRef of(String id){
    return NBlankable.isBlank(id)?null:new VeoTaxiDriverRef(id);
  }
  public static VeoTaxiDriverRef of(VeoTaxiDriver entity){
    return entity==null?null:new VeoTaxiDriverRef(entity);
  }
}
