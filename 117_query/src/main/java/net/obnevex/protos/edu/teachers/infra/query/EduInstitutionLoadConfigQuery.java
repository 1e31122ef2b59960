package net.obnevex.protos.edu.teachers.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.teachers.infra.ref.EduInstitutionLoadConfigRef;

@AppJsonAware
@TypeScriptModel("EduTeachers")
@Generated
@GeneratorKeep
public class EduInstitutionLoadConfigQuery extends AppEntityQuery<EduInstitutionLoadConfigQuery, EduInstitutionLoadConfigRef> {
    public EduInstitutionLoadConfigQuery() {
        super(EduInstitutionLoadConfigRef.class);
    }

    public EduInstitutionLoadConfigQuery(EduInstitutionLoadConfigQueryData data) {
        super(EduInstitutionLoadConfigRef.class, data);
    }


}
