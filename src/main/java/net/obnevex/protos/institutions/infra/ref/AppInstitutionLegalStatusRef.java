package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionLegalStatus;

@ForModule("Institutions")
@TypeScriptModel
@Generated
public class AppInstitutionLegalStatusRef extends AppEntityRef {
    protected AppInstitutionLegalStatusRef() {
    }

    public AppInstitutionLegalStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionLegalStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionLegalStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionLegalStatus");
    }

    public AppInstitutionLegalStatusRef(AppInstitutionLegalStatus entity) {
        super(entity, "AppInstitutionLegalStatus");
    }


    public static AppInstitutionLegalStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionLegalStatusRef(id);
    }
    public static AppInstitutionLegalStatusRef of(AppInstitutionLegalStatus entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionLegalStatusRef(entity);
    }
}
