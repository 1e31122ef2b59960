package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCompetencyRef;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanRef;
import net.obnevex.protos.edu.infra.ref.EduSyllabusPrerequisiteRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduSyllabusPrerequisiteQuery
        extends AppEntityQuery<EduSyllabusPrerequisiteQuery, EduSyllabusPrerequisiteRef> {

    private AppQuerySelector<EduCoursePlanRef, EduSyllabusPrerequisiteQuery> module;
    private AppQuerySelector<EduCompetencyRef, EduSyllabusPrerequisiteQuery> competency;

    public EduSyllabusPrerequisiteQuery() {
        super(EduSyllabusPrerequisiteRef.class);
        module = new AppQuerySelector<>(EduCoursePlanRef.class, this);
        competency = new AppQuerySelector<>(EduCompetencyRef.class, this);
    }

    public EduSyllabusPrerequisiteQuery(EduSyllabusPrerequisiteQueryData data) {
        super(EduSyllabusPrerequisiteRef.class, data);
        module = new AppQuerySelector<>(EduCoursePlanRef.class, this);
        competency = new AppQuerySelector<>(EduCompetencyRef.class, this);
        module.copyFrom(data.getModule());
        competency.copyFrom(data.getCompetency());
    }

    public AppQuerySelector<EduCoursePlanRef, EduSyllabusPrerequisiteQuery> whereModule() {
        return module;
    }

    public AppQuerySelector<EduCompetencyRef, EduSyllabusPrerequisiteQuery> whereCompetency() {
        return competency;
    }

}
