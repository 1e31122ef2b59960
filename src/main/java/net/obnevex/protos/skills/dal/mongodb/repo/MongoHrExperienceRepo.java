package net.obnevex.protos.skills.dal.mongodb.repo;

import com.mongodb.client.DistinctIterable;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.identities.dal.mongodb.repo.MongoAppIdentityRepo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.modules.skills.infra.entity.HrExperience;
import net.obnevex.protos.modules.skills.infra.query.HrExperienceQuery;
import net.obnevex.protos.modules.skills.infra.ref.HrExperienceRef;
import net.obnevex.protos.skills.dal.api.HrExperienceRepo;
import net.obnevex.protos.skills.dal.mongodb.entity.MongoHrExperience;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoHrExperienceRepo extends MongoRepoBase<HrExperience, HrExperienceRef, HrExperienceQuery, MongoHrExperience>
        implements HrExperienceRepo {

    @Autowired
    private MongoAppIdentityRepo identityRepo;

    public MongoHrExperienceRepo() {
        super(HrExperience.class, HrExperienceRef.class, HrExperienceQuery.class, MongoHrExperience.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<HrExperience, HrExperienceRef, HrExperienceQuery, MongoHrExperience> queryBuilder(HrExperienceQuery q) {
        if (q == null) {
            q = new HrExperienceQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("institution", q.whereInstitution())
                .whereRefQuerySelector("identity", q.whereIdentity());
    }

    // Refs of the distinct identities referenced by stored experiences; ids no longer resolvable are skipped.
    public List<AppIdentityRef> findIdentityRefWithExperience(AppIdentityQuery q) {
        List<AppIdentityRef> list = new ArrayList<>();
        DistinctIterable<String> docs = mongoTemplate.getCollection("HrExperience").distinct("identity._id", String.class);
        MongoCursor<String> results = docs.iterator();
        while (results.hasNext()) {
            AppIdentityRef i = identityRepo.findById(results.next())
                    .map(AppIdentity::toRef).orNull();
            if (i != null) {
                list.add(i);
            }
        }
        return list;
    }
}
