package net.obnevex.protos.edu.courseevals.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackModelGroupRepo;
import net.obnevex.protos.edu.courseevals.dal.mongodb.entity.MongoEduFeedbackModelGroup;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModelGroup;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelGroupQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduFeedbackModelGroupRepo
        extends MongoRepoBase<EduFeedbackModelGroup, EduFeedbackModelGroupRef, EduFeedbackModelGroupQuery, MongoEduFeedbackModelGroup>
        implements EduFeedbackModelGroupRepo {

    public MongoEduFeedbackModelGroupRepo() {
        super(EduFeedbackModelGroup.class, EduFeedbackModelGroupRef.class, EduFeedbackModelGroupQuery.class, MongoEduFeedbackModelGroup.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduFeedbackModelGroup, EduFeedbackModelGroupRef, EduFeedbackModelGroupQuery, MongoEduFeedbackModelGroup> queryBuilder(EduFeedbackModelGroupQuery q) {
        if (q == null) {
            q = new EduFeedbackModelGroupQuery();
        }
        return super.queryBuilder(q);
    }
}
