package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduDisciplineQuery extends AppTreeHomeEntityQuery<EduDisciplineQuery,EduDisciplineRef> {

    public EduDisciplineQuery() {
        super(EduDisciplineRef.class);
    }
    public EduDisciplineQuery(EduDisciplineQueryData data) {
        super(EduDisciplineRef.class, data);
    }
}
