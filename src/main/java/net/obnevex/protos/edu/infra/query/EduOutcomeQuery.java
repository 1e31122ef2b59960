package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduOutcomeRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduOutcomeQuery extends AppEntityQuery<EduOutcomeQuery,EduOutcomeRef> {
    private AppQuerySelector<EduCoursePlanRef,EduOutcomeQuery> module=new AppQuerySelector<>(EduCoursePlanRef.class, this);
    private AppQuerySelector<EduCompetencyRef,EduOutcomeQuery> competency=new AppQuerySelector<>(EduCompetencyRef.class, this);

    public EduOutcomeQuery() {
        super(EduOutcomeRef.class);
    }
    public EduOutcomeQuery(EduOutcomeQueryData data) {
        super(EduOutcomeRef.class, data);
        this.module.copyFrom(data.getModule());
        this.competency.copyFrom(data.getCompetency());
    }
    public AppQuerySelector<EduCoursePlanRef,EduOutcomeQuery> whereModule(){
        return module;
    }
    public AppQuerySelector<EduCompetencyRef,EduOutcomeQuery> whereCompetency(){
        return competency;
    }
}
