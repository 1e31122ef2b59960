package net.obnevex.protos.edu.courseevals.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.courseevals.dal.api.EduFeedbackRepo;
import net.obnevex.protos.edu.courseevals.dal.mongodb.entity.MongoEduFeedback;
import net.obnevex.protos.edu.courseevals.infra.entity.EduFeedback;
import net.obnevex.protos.edu.courseevals.infra.query.EduFeedbackQuery;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduFeedbackRepo
        extends MongoRepoBase<EduFeedback, EduFeedbackRef, EduFeedbackQuery, MongoEduFeedback>
        implements EduFeedbackRepo {

    public MongoEduFeedbackRepo() {
        super(EduFeedback.class, EduFeedbackRef.class, EduFeedbackQuery.class, MongoEduFeedback.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduFeedback, EduFeedbackRef, EduFeedbackQuery, MongoEduFeedback> queryBuilder(EduFeedbackQuery q) {
        if (q == null) {
            q = new EduFeedbackQuery();
        }
        return super.queryBuilder(q);
    }
}
