package net.obnevex.protos.institutions.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

@AppJsonAware
@ForModule("Institutions")
@TypeScriptModel
@Generated
@GeneratorKeep
public class AppInstitutionAreaTypeQuery extends AppEntityQuery<AppInstitutionAreaTypeQuery, AppInstitutionAreaTypeRef> {
    public AppInstitutionAreaTypeQuery(){
        super(AppInstitutionAreaTypeRef.class);
    }

    public AppInstitutionAreaTypeQuery(AppInstitutionAreaTypeQueryData data){
        super(AppInstitutionAreaTypeRef.class,data);
    }
}
