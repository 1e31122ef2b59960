package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduCoursePlanSyllabusQuery extends AppEntityQuery<EduCoursePlanSyllabusQuery, EduCoursePlanSyllabusRef>{
    private AppQuerySelector<String,EduCoursePlanSyllabusQuery> overviewDetails=new AppQuerySelector<>(String.class,this);
    private AppQuerySelector<String,EduCoursePlanSyllabusQuery> cDetails=new AppQuerySelector<>(String.class,this);
    private AppQuerySelector<String,EduCoursePlanSyllabusQuery> tpDetails=new AppQuerySelector<>(String.class,this);
    private AppQuerySelector<String,EduCoursePlanSyllabusQuery> prDetails=new AppQuerySelector<>(String.class,this);
    private AppQuerySelector<String,EduCoursePlanSyllabusQuery> referenceDetails=new AppQuerySelector<>(String.class,this);

    public EduCoursePlanSyllabusQuery() {
        super(EduCoursePlanSyllabusRef.class);
    }
    public EduCoursePlanSyllabusQuery(EduCoursePlanSyllabusQueryData data) {
        super(EduCoursePlanSyllabusRef.class,data);
        this.fillSelectorOfStrings(overviewDetails,data.getOverviewDetails());
        this.fillSelectorOfStrings(cDetails,data.getCDetails());
        this.fillSelectorOfStrings(tpDetails,data.getTpDetails());
        this.fillSelectorOfStrings(prDetails,data.getPrDetails());
        this.fillSelectorOfStrings(referenceDetails,data.getReferenceDetails());
    }

    public AppQuerySelector<String, EduCoursePlanSyllabusQuery> whereOverviewDetails() {
        return overviewDetails;
    }

    public AppQuerySelector<String, EduCoursePlanSyllabusQuery> whereCDetails() {
        return cDetails;
    }

    public AppQuerySelector<String, EduCoursePlanSyllabusQuery> whereTpDetails() {
        return tpDetails;
    }

    public AppQuerySelector<String, EduCoursePlanSyllabusQuery> wherePrDetails() {
        return prDetails;
    }

    public AppQuerySelector<String, EduCoursePlanSyllabusQuery> whereReferenceDetails() {
        return referenceDetails;
    }
}
