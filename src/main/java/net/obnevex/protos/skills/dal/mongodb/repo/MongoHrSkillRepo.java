package net.obnevex.protos.skills.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.skills.infra.entity.HrSkill;
import net.obnevex.protos.modules.skills.infra.query.HrSkillQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillRef;
import net.obnevex.protos.skills.dal.api.HrSkillRepo;
import net.obnevex.protos.skills.dal.mongodb.entity.MongoHrSkill;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoHrSkillRepo extends MongoRepoBase<HrSkill, HrSkillRef, HrSkillQuery, MongoHrSkill>
        implements HrSkillRepo {
    public MongoHrSkillRepo() {
        super(HrSkill.class, HrSkillRef.class, HrSkillQuery.class, MongoHrSkill.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrSkill, HrSkillRef, HrSkillQuery, MongoHrSkill> queryBuilder(HrSkillQuery q) {
        if (q == null) {
            q = new HrSkillQuery();
        }
        return super.queryBuilder(q)
                .whereElementMatchContainsRef("scoredSkills","skill", q.whereScoredSkill())
                .whereRefQuerySelector("children", q.whereChildSkill())
                .whereRefQuerySelector("skillType", q.whereType());
    }
}
