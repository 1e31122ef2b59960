/*
 * Declares the service contract for a skills module that manages three kinds of record (skills,
 * experiences and skill types) and reports on how skills relate to identities. Each kind has add,
 * update and remove operations plus finders by id, name, reference or query object. Single lookups
 * come back wrapped in NOptional, query lookups as lists of full records or lightweight refs or as
 * AppPaginated pages, and the find-or-create methods wrap their result in NCreated.
 */
package net.obnevex.protos.modules.skills.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.model.HrSkillChart;
import net.obnevex.protos.modules.skills.infra.model.HrSkillsMatrix;
import net.obnevex.protos.modules.skills.infra.model.HrWeightedSkill;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.infra.query.HrSkillsMatrixQuery;
import net.obnevex.protos.modules.skills.infra.query.HrWeightedSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;

public interface HrSkillsModule {
    //Skill CRUD OP
    HrSkill addSkill(HrSkill skill);
    HrSkill updateSkill(HrSkill skill);
    /**
     * Single removal takes a RemoveStrategy and reports one boolean, while the batch form below
     * takes only an id array and no strategy, returning a String-to-Boolean map instead.
     */
    boolean removeSkill(String skillId, RemoveStrategy strategy);
    Map<String,Boolean> removeSkills(String[] skillIds);
    //Skill Finder OP
    NOptional<HrSkillRef> findSkillRefByName(String name);
    NOptional<HrSkillRef> findSkillRefById(String id);
    NOptional<HrSkill> findSkillById(String id);
    NOptional<HrSkill> findSkillByRef(HrSkillRef ref);
    NOptional<HrSkill> findSkillByName(String name);
    List<HrSkillRef> findSkillRefsByQuery(HrSkillQuery q);
    List<HrSkill> findSkillsByQuery(HrSkillQuery q);
    AppPaginated<HrSkill> findPaginatedSkillsByQuery(HrSkillQuery query);
    long countSkillsByQuery(HrSkillQuery query);
    /**
     * Skills offer both an emptiness test and an existence test over the same query type,
     * alongside a count, so callers can avoid loading records just to check for matches.
     */
    boolean isEmptySkillsByQuery(HrSkillQuery query);
    boolean existsSkillsByQuery(HrSkillQuery query);
    /**
     * Unlike findOrCreateSkillType, this needs a skill type reference as well as the name, so a
     * type ref must be at hand before a skill can be found or created by name.
     */
    NCreated<HrSkill> findOrCreateSkill(String name,HrSkillTypeRef type);
    //Experience CRUD OP
    HrExperience addExperience(HrExperience exp);
    HrExperience updateExperience(HrExperience exp);
    boolean removeExperience(String id, RemoveStrategy strategy);
    Map<String,Boolean> removeExperiences(String[] ids);
    //Experience Finder OP
    NOptional<HrExperienceRef> findExperienceRefByName(String name);
    NOptional<HrExperienceRef> findExperienceRefById(String id);
    NOptional<HrExperience> findExperienceById(String id);
    NOptional<HrExperience> findExperienceByRef(HrExperienceRef ref);
    NOptional<HrExperience> findExperienceByName(String name);
    List<HrExperienceRef> findExperienceRefsByQuery(HrExperienceQuery q);
    List<HrExperience> findExperiencesByQuery(HrExperienceQuery q);
    /**
     * Experiences get list and paginated finders but, unlike skills, no count, empty or exists
     * checks.
     */
    AppPaginated<HrExperience> findPaginatedExperiencesByQuery(HrExperienceQuery query);
    //SkillType CRUD OP
    HrSkillType addSkillType(HrSkillType type);
    HrSkillType updateSkillType(HrSkillType type);
    boolean removeSkillType(String typeId, RemoveStrategy strategy);
    Map<String,Boolean> removeSkillTypes(String[] typeIds);
    //SkillType Finder OP
    NOptional<HrSkillTypeRef> findSkillTypeRefByName(String name);
    NOptional<HrSkillTypeRef> findSkillTypeRefById(String id);
    NOptional<HrSkillType> findSkillTypeById(String id);
    NOptional<HrSkillType> findSkillTypeByRef(HrSkillTypeRef ref);
    NOptional<HrSkillType> findSkillTypeByName(String name);
    List<HrSkillTypeRef> findSkillTypeRefsByQuery(HrSkillTypeQuery q);
    List<HrSkillType> findSkillTypesByQuery(HrSkillTypeQuery q);
    AppPaginated<HrSkillType> findPaginatedSkillTypesByQuery(HrSkillTypeQuery query);
    NCreated<HrSkillType> findOrCreateSkillType(String name);
    /**
     * This pair mirrors each other: skills ranked under an identity filter, and identities ranked
     * under a skill filter.
     */
    List<HrSkillRef> findTopTenSkills(AppIdentityQuery query);
    List<AppIdentityRef> findTopTenIdentities(HrSkillQuery query);
    /**
     * The matrix and the chart are both built from the same HrSkillsMatrixQuery type, so one query
     * object can feed either view.
     */
    HrSkillsMatrix findMatrixByQuery(HrSkillsMatrixQuery query);
    HrSkillChart findChartByQuery(HrSkillsMatrixQuery query);
    /**
     * The year is passed as a String, and the list of skill refs is a parameter alongside the
     * identity and the year.
     */
    List<HrWeightedSkill> findWeightedSkillsByIdentityByYear(AppIdentityRef appIdentityRef, String year, List<HrSkillRef> skillRefs);

    /**
     * Takes the id of the skill to merge and the id of the skill it merges into, and returns an
     * HrSkill.
     */
    HrSkill mergeSkillTo(String skillId, String mergeIntoId);

    List<AppIdentityRef> findIdentityRefWithExperience(AppIdentityQuery q);

    /**
     * The list and paginated forms take the same HrWeightedSkillQuery type, so one query object
     * can drive either result shape.
     */
    List<HrWeightedSkill> findWeightedSkillsByQuery(HrWeightedSkillQuery q);

    AppPaginated<HrWeightedSkill> findPaginatedWeightedSkillsByQuery(HrWeightedSkillQuery query);
}
