package net.obnevex.protos.skills.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.modules.skills.infra.entity.HrSkillType;
import net.obnevex.protos.modules.skills.infra.query.HrSkillTypeQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrSkillTypeRef;
import net.obnevex.protos.skills.dal.api.HrSkillTypeRepo;
import net.obnevex.protos.skills.dal.mongodb.entity.MongoHrSkillType;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoHrSkillTypeRepo extends MongoRepoBase<HrSkillType, HrSkillTypeRef, HrSkillTypeQuery, MongoHrSkillType>
        implements HrSkillTypeRepo {
    public MongoHrSkillTypeRepo() {
        super(HrSkillType.class, HrSkillTypeRef.class, HrSkillTypeQuery.class, MongoHrSkillType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrSkillType, HrSkillTypeRef, HrSkillTypeQuery, MongoHrSkillType> queryBuilder(HrSkillTypeQuery q) {
        if (q == null) {
            q = new HrSkillTypeQuery();
        }
        return super.queryBuilder(q);
    }

}
