package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduCompetencyCategoryQuery extends AppEntityQuery<EduCompetencyCategoryQuery, EduCompetencyCategoryRef> {

    public EduCompetencyCategoryQuery() {
        super(EduCompetencyCategoryRef.class);
    }

    public EduCompetencyCategoryQuery(EduCompetencyCategoryQueryData data) {
        super(EduCompetencyCategoryRef.class,data);
    }


}
