/*
 * Builds JPA queries for HrSkill. The overridden builder chains the inherited filters with a
 * scored-skill criterion, a child-skill membership selector and a skill-type selector. A private
 * helper turns the scored-skill selector's included and excluded references into JPQL exists and
 * not exists subqueries over the alias a.
 */
package net.obnevex.protos.skills.dal.jpa.repo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JCriteria;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.skills.dal.api.HrSkillRepo;
import net.obnevex.protos.skills.dal.jpa.entity.JpaHrSkill;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrSkillRepo extends JpaAppEntityRepoBase<HrSkill, HrSkillRef, HrSkillQuery, JpaHrSkill> implements HrSkillRepo {

    public JpaHrSkillRepo() {
        super(HrSkill.class,
                HrSkillRef.class,
                HrSkillQuery.class,
                JpaHrSkill.class
        );
    }

    @Override
    public JpaQueryBuilder<HrSkill, HrSkillRef, HrSkillQuery, JpaHrSkill> queryBuilder(HrSkillQuery q) {
        // Replacing a null query with an empty one keeps the where accessors below from being
        // called on null.
        if (q == null) {
            q = new HrSkillQuery();
        }
        return super.queryBuilder(q)
                .whereCriteria(whereScoredSkill(q.whereScoredSkill()))
                .whereRefQuerySelectorMemberOf("children", q.whereChildSkill())
                .whereRefQuerySelector("skillType", q.whereType());
    }

    /**
     * Returns null for a null or empty selector; otherwise it ANDs the in and nin clauses.
     * Example: in [A, blank] and nin [B] give exists(... in (A)) and not exists(... in (B)).
     */
    private JCriteria whereScoredSkill(AppQuerySelector<HrSkillRef, HrSkillQuery> where) {
        if (where != null && !where.isEmpty()) {
            JCriteria c = null;
            if (where.hasIn()) {
                // Null and blank ids are dropped, and no clause is added when none remain, so an
                // empty in list is never bound.
                List<String> ids = where.getIn().stream().map(AppItemRef::getId).filter(x -> x!=null && !x.isBlank()).collect(Collectors.toList());
                if (!ids.isEmpty()) {
                    c = JCriteria.ofAnd(c, JCriteria.of("exists(select ss from a.scoredSkills ss where ss.skill.id in (:scoredSkillIds))", Map.of("scoredSkillIds", ids)));
                }
            }
            if (where.hasNin()) {
                List<String> ids = where.getNin().stream().map(AppItemRef::getId).filter(x -> x!=null && !x.isBlank()).collect(Collectors.toList());
                if (!ids.isEmpty()) {
                    // A distinct parameter name keeps this binding apart from scoredSkillIds when
                    // both clauses are present.
                    c = JCriteria.ofAnd(c, JCriteria.of("not exists(select ss from a.scoredSkills ss where ss.skill.id in (:excludedScoredSkillIds))", Map.of("excludedScoredSkillIds", ids)));
                }
            }
            // Still null when both lists were absent or held only null or blank ids.
            return c;
        }
        return null;
    }
}
