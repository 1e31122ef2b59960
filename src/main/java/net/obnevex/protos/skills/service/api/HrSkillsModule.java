/*
 * Declares the service contract for skills, skill types and experiences, plus statistics that
 * cross skills with identities. Each entity family has add, update, single and bulk removal, and
 * lookups by id, name, ref or query that return NOptional-wrapped refs or full entities.
 * findOrCreateSkill needs a skill type ref, so callers resolve the type first, for example through
 * findOrCreateSkillType.
 */
package net.obnevex.protos.skills.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.skills.infra.entity.HrExperience;
import net.obnevex.protos.skills.infra.entity.HrSkill;
import net.obnevex.protos.skills.infra.entity.HrSkillType;
import net.obnevex.protos.skills.infra.model.HrSkillChart;
import net.obnevex.protos.skills.infra.model.HrSkillsMatrix;
import net.obnevex.protos.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.skills.infra.query.HrSkillsMatrixQuery;
import net.obnevex.protos.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.skills.infra.ref.HrSkillTypeRef;

public interface HrSkillsModule {
    HrSkill addSkill(HrSkill entity);

    HrSkill updateSkill(HrSkill entity);

    /**
     * The caller chooses the RemoveStrategy here, while the bulk variant takes only an id array
     * and answers with a map from string to boolean instead of a single flag.
     */
    boolean removeSkill(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSkills(String[] id);

    NOptional<HrSkillRef> findSkillRefByName(String name);

    NOptional<HrSkillRef> findSkillRefById(String id);

    NOptional<HrSkill> findSkillById(String id);

    NOptional<HrSkill> findSkillByRef(HrSkillRef ref);

    NOptional<HrSkill> findSkillByName(String name);

    List<HrSkillRef> findSkillRefsByQuery(HrSkillQuery query);

    List<HrSkill> findSkillsByQuery(HrSkillQuery query);

    long countSkillsByQuery(HrSkillQuery query);

    boolean isEmptySkillsByQuery(HrSkillQuery query);

    boolean existsSkillsByQuery(HrSkillQuery query);

    /**
     * Returns NCreated rather than a bare skill, so the caller gets the skill together with
     * whether it was newly created.
     */
    NCreated<HrSkill> findOrCreateSkill(String name, HrSkillTypeRef type);

    /**
     * Experiences have the same add, update, remove and lookup methods as skills, but no count,
     * emptiness, existence or find-or-create methods.
     */
    HrExperience addExperience(HrExperience entity);

    HrExperience updateExperience(HrExperience entity);

    boolean removeExperience(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeExperiences(String[] id);

    NOptional<HrExperienceRef> findExperienceRefByName(String name);

    NOptional<HrExperienceRef> findExperienceRefById(String id);

    NOptional<HrExperience> findExperienceById(String id);

    NOptional<HrExperience> findExperienceByRef(HrExperienceRef ref);

    NOptional<HrExperience> findExperienceByName(String name);

    List<HrExperienceRef> findExperienceRefsByQuery(HrExperienceQuery query);

    List<HrExperience> findExperiencesByQuery(HrExperienceQuery query);

    HrSkillType addSkillType(HrSkillType entity);

    HrSkillType updateSkillType(HrSkillType entity);

    boolean removeSkillType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeSkillTypes(String[] id);

    NOptional<HrSkillTypeRef> findSkillTypeRefByName(String name);

    NOptional<HrSkillTypeRef> findSkillTypeRefById(String id);

    NOptional<HrSkillType> findSkillTypeById(String id);

    NOptional<HrSkillType> findSkillTypeByRef(HrSkillTypeRef ref);

    NOptional<HrSkillType> findSkillTypeByName(String name);

    List<HrSkillTypeRef> findSkillTypeRefsByQuery(HrSkillTypeQuery query);

    List<HrSkillType> findSkillTypesByQuery(HrSkillTypeQuery query);

    NCreated<HrSkillType> findOrCreateSkillType(String name);

    /**
     * The two top-ten lookups filter opposite sides: skills are picked over identities matching an
     * identity query, and identities over skills matching a skill query.
     */
    List<HrSkillRef> findTopTenSkills(AppIdentityQuery q);

    List<AppIdentityRef> findTopTenIdentities(HrSkillQuery q);

    /**
     * The matrix and the chart take the same query type, so one HrSkillsMatrixQuery can feed both
     * views.
     */
    HrSkillsMatrix findMatrixByQuery(HrSkillsMatrixQuery q);

    HrSkillChart findChartByQuery(HrSkillsMatrixQuery q);

    /**
     * The year is passed as a string, and skillFilter limits which skills the weighted list may
     * contain.
     */
    List<HrWeightedSkill> findWeightedSkillsByIdentityByYear(AppIdentityRef ref, String year,List<HrSkillRef> skillFilter);

    HrSkill mergeSkillTo(String idx, String sref);

    List<AppIdentityRef> findIdentityRefWithExperience(AppIdentityQuery identSlotQuery);

    List<HrWeightedSkill> findWeightedSkillsByQuery(HrWeightedSkillQuery qq);
}
