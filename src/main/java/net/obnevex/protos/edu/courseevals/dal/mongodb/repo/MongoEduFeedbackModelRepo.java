package net.obnevex.protos.edu.courseevals.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackModelRepo;
import net.obnevex.protos.edu.courseevals.dal.mongodb.entity.MongoEduFeedbackModel;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedbackModel;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackModelQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduFeedbackModelRepo
        extends MongoRepoBase<EduFeedbackModel, EduFeedbackModelRef, EduFeedbackModelQuery, MongoEduFeedbackModel>
        implements EduFeedbackModelRepo {

    public MongoEduFeedbackModelRepo() {
        super(EduFeedbackModel.class, EduFeedbackModelRef.class, EduFeedbackModelQuery.class, MongoEduFeedbackModel.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduFeedbackModel, EduFeedbackModelRef, EduFeedbackModelQuery, MongoEduFeedbackModel> queryBuilder(EduFeedbackModelQuery q) {
        if (q == null) {
            q = new EduFeedbackModelQuery();
        }
        return super.queryBuilder(q);
    }
}
