package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionSvc;

@ForModule("Institutions")
@TypeScriptModel
@Generated
public class AppInstitutionSvcRef extends AppEntityRef {
    protected AppInstitutionSvcRef() {
    }

    public AppInstitutionSvcRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionSvcRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionSvcRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionSvc");
    }

    public AppInstitutionSvcRef(AppInstitutionSvc entity) {
        super(entity, "AppInstitutionSvc");
    }


    public static AppInstitutionSvcRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionSvcRef(id);
    }
    public static AppInstitutionSvcRef of(AppInstitutionSvc entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionSvcRef(entity);
    }
}
