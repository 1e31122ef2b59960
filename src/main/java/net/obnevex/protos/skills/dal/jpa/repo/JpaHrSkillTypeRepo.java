/*
 * Provides JPA access to HrSkillType entities by passing the domain, reference, query and JPA
 * entity classes to the shared repository base. Its query builder delegates to the inherited one
 * without adding any skill-type-specific filters.
 */
package net.obnevex.protos.skills.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;
import net.obnevex.protos.skills.dal.api.HrSkillTypeRepo;
import net.obnevex.protos.skills.dal.jpa.entity.JpaHrSkillType;

import org.springframework.stereotype.Repository;

@Repository
public class JpaHrSkillTypeRepo
        extends JpaAppEntityRepoBase<HrSkillType, HrSkillTypeRef, HrSkillTypeQuery, JpaHrSkillType>
        implements HrSkillTypeRepo {

    public JpaHrSkillTypeRepo() {
        super(HrSkillType.class,
                HrSkillTypeRef.class,
                HrSkillTypeQuery.class,
                JpaHrSkillType.class
        );
    }

    @Override
    public JpaQueryBuilder<HrSkillType, HrSkillTypeRef, HrSkillTypeQuery, JpaHrSkillType> queryBuilder(HrSkillTypeQuery q) {
        // A null query is swapped for an empty HrSkillTypeQuery before delegating, so the base
        // builder always receives an instance.
        if (q == null) {
            q = new HrSkillTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
