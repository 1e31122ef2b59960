package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduInstitutionLoadConfigRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduInstitutionLoadConfigQuery extends AppEntityQuery<EduInstitutionLoadConfigQuery,EduInstitutionLoadConfigRef> {

    public EduInstitutionLoadConfigQuery() {
        super(EduInstitutionLoadConfigRef.class);
    }
    public EduInstitutionLoadConfigQuery(EduInstitutionLoadConfigQueryData data) {
        super(EduInstitutionLoadConfigRef.class, data);
    }
}
