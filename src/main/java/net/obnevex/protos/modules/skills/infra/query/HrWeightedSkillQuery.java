package net.obnevex.protos.modules.skills.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;

@ForModule("Skills")
@Generated
@GeneratorKeep
@AppJsonAware
@TypeScriptModel
public class HrWeightedSkillQuery extends AppQuery<HrWeightedSkillQuery> {
    private AppQuerySelector<AppIdentityRef, HrWeightedSkillQuery> identity=new AppQuerySelector<>(AppIdentityRef.class,this);
    private AppQuerySelector<HrExperienceRef, HrWeightedSkillQuery> experience=new AppQuerySelector<>(HrExperienceRef.class,this);
    private Boolean normalize;
    private Boolean compact;
    private Boolean round;

    public HrWeightedSkillQuery() {
        super();
    }
    public HrWeightedSkillQuery(HrWeightedSkillQueryData data) {
        super(data);
        this.identity.copyFrom(data.getIdentity());
        this.experience.copyFrom(data.getExperience());
        this.normalize=data.getNormalize();
        this.compact=data.getCompact();
        this.round=data.getRound();
    }

    public AppQuerySelector<AppIdentityRef,HrWeightedSkillQuery> whereIdentity(){
        return identity;
    }

    public AppQuerySelector<HrExperienceRef,HrWeightedSkillQuery> whereExperience(){
        return experience;
    }

    public HrWeightedSkillQuery whereNormalize(Boolean normalize) {
        return setNormalize(normalize);
    }
    public boolean isNormalize(boolean defaultValue) {
        return normalize==null?defaultValue:normalize;
    }
    public Boolean getNormalize() {
        return normalize;
    }

    public HrWeightedSkillQuery setNormalize(Boolean normalize) {
        this.normalize = normalize;
        return this;
    }

    public HrWeightedSkillQuery whereCompact(Boolean normalize) {
        return setCompact(normalize);
    }
    public boolean isCompact(boolean defaultValue) {
        return compact==null?defaultValue:compact;
    }
    public Boolean getCompact() {
        return compact;
    }

    public HrWeightedSkillQuery setCompact(Boolean compact) {
        this.compact = compact;
        return this;
    }

    public HrWeightedSkillQuery whereRound(Boolean normalize) {
        return setRound(normalize);
    }
    public boolean isRound(boolean defaultValue) {
        return round==null?defaultValue:round;
    }
    public Boolean getRound() {
        return round;
    }

    public HrWeightedSkillQuery setRound(Boolean round) {
        this.round = round;
        return this;
    }
}
