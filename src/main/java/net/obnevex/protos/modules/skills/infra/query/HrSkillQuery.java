package net.obnevex.protos.modules.skills.infra.query;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

@AppJsonAware
@ForModule("Skills")
@TypeScriptModel
@Generated
@GeneratorKeep
public class HrSkillQuery extends AppEntityQuery<HrSkillQuery,HrSkillRef> {
    private AppQuerySelector<HrSkillRef,HrSkillQuery> scoredSkill=new AppQuerySelector<>(HrSkillRef.class,this);
    private AppQuerySelector<HrSkillRef,HrSkillQuery> childSkill=new AppQuerySelector<>(HrSkillRef.class,this);
    private AppQuerySelector<HrSkillTypeRef,HrSkillQuery> type=new AppQuerySelector<>(HrSkillTypeRef.class,this);

    public HrSkillQuery() {
        super(HrSkillRef.class);
    }

    public HrSkillQuery(HrSkillQueryData data) {
        super(HrSkillRef.class,data);
        scoredSkill.copyFrom(data.getScoredSkill());
        childSkill.copyFrom(data.getChildSkill());
        type.copyFrom(data.getType());
    }

    public AppQuerySelector<HrSkillTypeRef,HrSkillQuery> whereType() {
        return type;
    }

    public AppQuerySelector<HrSkillRef,HrSkillQuery> whereScoredSkill() {
        return scoredSkill;
    }
    public AppQuerySelector<HrSkillRef,HrSkillQuery> whereChildSkill() {
        return childSkill;
    }
}
