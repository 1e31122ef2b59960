package net.obnevex.protos.modules.skills.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;

@AppJsonAware
@ForModule("Skills")
@TypeScriptModel
@Generated
@GeneratorKeep
public class HrExperienceQuery extends AppEntityQuery<HrExperienceQuery,HrExperienceRef> {
    private AppQuerySelector<AppIdentityRef,HrExperienceQuery> identity=new AppQuerySelector<>(AppIdentityRef.class,this);
    private AppQuerySelector<AppInstitutionRef,HrExperienceQuery> institution=new AppQuerySelector<>(AppInstitutionRef.class,this);
    private Boolean includeWeightedSkills;
    private Boolean normalize;
    private Boolean compact;
    private Boolean round;

    public HrExperienceQuery() {
        super(HrExperienceRef.class);
    }

    public HrExperienceQuery(HrExperienceQueryData data) {
        super(HrExperienceRef.class,data);
        identity.copyFrom(data.getIdentity());
        institution.copyFrom(data.getInstitution());
        includeWeightedSkills=data.getIncludeWeightedSkills();
        compact=data.getCompact();
        normalize=data.getNormalize();
        round=data.getRound();
    }

    public AppQuerySelector<AppIdentityRef, HrExperienceQuery> whereIdentity() {
        return identity;
    }

    public AppQuerySelector<AppInstitutionRef, HrExperienceQuery> whereInstitution() {
        return institution;
    }

    public HrExperienceQuery whereIncludeWeightedSkills(Boolean includeWeightedSkills) {
        return setIncludeWeightedSkills(includeWeightedSkills);
    }

    public boolean isIncludeWeightedSkills(boolean defaultValue) {
        return includeWeightedSkills==null?defaultValue : includeWeightedSkills;
    }

    public Boolean getIncludeWeightedSkills() {
        return includeWeightedSkills;
    }

    public HrExperienceQuery setIncludeWeightedSkills(Boolean includeWeightedSkills) {
        this.includeWeightedSkills = includeWeightedSkills;
        return this;
    }

    public Boolean getNormalize() {
        return normalize;
    }
    public HrExperienceQuery whereNormalize(Boolean normalize) {
        this.normalize = normalize;
        return this;
    }
    public HrExperienceQuery whereCompact(Boolean normalize) {
        return setCompact(normalize);
    }

    public boolean isCompact(boolean defaultValue) {
        return compact==null?defaultValue : compact;
    }

    public Boolean getCompact() {
        return compact;
    }

    public HrExperienceQuery setCompact(Boolean compact) {
        this.compact = compact;
        return this;
    }

    public HrExperienceQuery whereRound(Boolean round) {
        this.round = round;
        return this;
    }

    public boolean isRound(boolean defaultValue) {
        return round==null?defaultValue : round;
    }

    public Boolean getRound() {
        return round;
    }
}
