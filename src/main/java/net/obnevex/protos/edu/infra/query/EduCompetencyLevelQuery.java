package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCompetencyLevelRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduCompetencyLevelQuery extends AppEntityQuery<EduCompetencyLevelQuery, EduCompetencyLevelRef> {
    private AppQuerySelector<Integer, EduCompetencyLevelQuery> rank= new AppQuerySelector<>(Integer.class, this);

    public EduCompetencyLevelQuery() {
        super(EduCompetencyLevelRef.class);
    }

    public EduCompetencyLevelQuery(EduCompetencyLevelQueryData data) {
        super(EduCompetencyLevelRef.class,data);
        fillSelectorOfIntegers(rank,data.getRank());
    }

    public AppQuerySelector<Integer, EduCompetencyLevelQuery> whereRank() {
        return rank;
    }
}
