package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduCurriculumAppreciationQuery extends AppEntityQuery<EduCurriculumAppreciationQuery, EduCurriculumAppreciationRef>{

    public EduCurriculumAppreciationQuery() {
        super(EduCurriculumAppreciationRef.class);
    }
    public EduCurriculumAppreciationQuery(EduCurriculumAppreciationQueryData data) {
        super(EduCurriculumAppreciationRef.class,data);
    }
}
