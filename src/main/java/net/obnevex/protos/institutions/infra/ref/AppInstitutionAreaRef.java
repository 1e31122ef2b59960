package net.obnevex.protos.institutions.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.entity.AppInstitutionArea;

@ForModule("Institutions")
@TypeScriptModel
@Generated
public class AppInstitutionAreaRef extends AppEntityRef {
    protected AppInstitutionAreaRef() {
    }

    public AppInstitutionAreaRef(String id) {
        this(id, null, null, null, null);
    }

    public AppInstitutionAreaRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public AppInstitutionAreaRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppInstitutionArea");
    }

    public AppInstitutionAreaRef(AppInstitutionArea entity) {
        super(entity, "AppInstitutionArea");
    }


    public static AppInstitutionAreaRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AppInstitutionAreaRef(id);
    }
    public static AppInstitutionAreaRef of(AppInstitutionArea entity){
        if(entity==null){
            return null;
        }
        return new AppInstitutionAreaRef(entity);
    }
}
