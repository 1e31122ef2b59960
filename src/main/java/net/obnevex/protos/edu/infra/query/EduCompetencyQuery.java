package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduCompetencyQuery extends AppEntityQuery<EduCompetencyQuery, EduCompetencyRef> {
    private AppQuerySelector<EduCompetencyLevelRef, EduCompetencyQuery> level= new AppQuerySelector<>(EduCompetencyLevelRef.class, this);
    private AppQuerySelector<EduCompetencyCategoryRef, EduCompetencyQuery> type= new AppQuerySelector<>(EduCompetencyCategoryRef.class, this);

    public EduCompetencyQuery() {
        super(EduCompetencyRef.class);
    }

    public EduCompetencyQuery(EduCompetencyQueryData data) {
        super(EduCompetencyRef.class,data);
        level.copyFrom(data.getLevel());
        type.copyFrom(data.getType());
    }

    public AppQuerySelector<EduCompetencyLevelRef, EduCompetencyQuery> whereLevel() {
        return level;
    }

    public AppQuerySelector<EduCompetencyCategoryRef, EduCompetencyQuery> whereType() {
        return type;
    }
}
