package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduCurriculumLevelQuery extends AppEntityQuery<EduCurriculumLevelQuery, EduCurriculumLevelRef>{

    public EduCurriculumLevelQuery() {
        super(EduCurriculumLevelRef.class);
    }
    public EduCurriculumLevelQuery(EduCurriculumLevelQueryData data) {
        super(EduCurriculumLevelRef.class,data);
    }
}
