package net.obnevex.protos.vehicles.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;

@TypeScriptModel("Vehicles")
@Generated
public class AvlPositionRef extends AppEntityRef {
  protected AvlPositionRef(){
    super();
  }
  public AvlPositionRef(String id) {
    this(id,null,null,null,null);
  }
  public AvlPositionRef(String id, String name, String shortName, String longName, String photo) {
    super(id,name,shortName,longName,photo,"AvlPosition");
  }
  public AvlPositionRef(AvlPosition entity) {
    super(entity,"AvlPosition");
  }
  public static AvlPositionRef of(String id){
    return NBlankable.isBlank(id)?null:new AvlPositionRef(id);
  }
  public static AvlPositionRef of(AvlPosition entity){
    return entity==null?null:new AvlPositionRef(entity);
  }
}
