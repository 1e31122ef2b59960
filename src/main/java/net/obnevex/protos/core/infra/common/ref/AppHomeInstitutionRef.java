package net.obnevex.protos.core.infra.common.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.entity.AppHomeInstitutionEntity;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@Generated
@GeneratorKeep
public class AppHomeInstitutionRef extends AppEntityRef {
    
   protected AppHomeInstitutionRef() {
   }

   public AppHomeInstitutionRef(String id) {
      this(id,null,null,null,null);
   }

    public AppHomeInstitutionRef(String id, String name) {
        this(id,name,null,null,null);
    }
    public AppHomeInstitutionRef(String id,String name,String shortName,String longName,String photo) {
        super(id, name, shortName,longName,photo,"AppHomeInstitution");
    }

    public AppHomeInstitutionRef(AppHomeInstitutionEntity h) {
        super(h, "AppHomeInstitution");
    }
    
    public static AppHomeInstitutionRef of(String s) {
        return NBlankable.isBlank(s) ? null : new AppHomeInstitutionRef(s);
    }
    
    public static AppHomeInstitutionRef of(AppHomeInstitutionEntity entity) {
        if(entity==null){
            return null;
        }
        return new AppHomeInstitutionRef(entity);
    }
}
