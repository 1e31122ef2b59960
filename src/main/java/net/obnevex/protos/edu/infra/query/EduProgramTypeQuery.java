package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;

@AppJsonAware
@TypeScriptModel(value = "Edu")
@Generated
@GeneratorKeep
public class EduProgramTypeQuery extends AppEntityQuery<EduProgramTypeQuery, EduProgramTypeRef> {

    public EduProgramTypeQuery() {
        super(EduProgramTypeRef.class);
    }

    public EduProgramTypeQuery(EduProgramTypeQueryData data) {
        super(EduProgramTypeRef.class, data);
    }

}
