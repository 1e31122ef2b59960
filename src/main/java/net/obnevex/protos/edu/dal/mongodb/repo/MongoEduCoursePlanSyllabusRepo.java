package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCoursePlanSyllabusRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCoursePlanSyllabus;
import net.obnevex.protos.edu.infra.entity.EduCoursePlanSyllabus;
import net.obnevex.protos.edu.infra.query.EduCoursePlanSyllabusQuery;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCoursePlanSyllabusRepo extends MongoRepoBase<EduCoursePlanSyllabus, EduCoursePlanSyllabusRef, EduCoursePlanSyllabusQuery, MongoEduCoursePlanSyllabus>
        implements EduCoursePlanSyllabusRepo {

    public MongoEduCoursePlanSyllabusRepo() {
        super(EduCoursePlanSyllabus.class, EduCoursePlanSyllabusRef.class, EduCoursePlanSyllabusQuery.class,
                MongoEduCoursePlanSyllabus.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCoursePlanSyllabus, EduCoursePlanSyllabusRef, EduCoursePlanSyllabusQuery, MongoEduCoursePlanSyllabus> queryBuilder(EduCoursePlanSyllabusQuery q) {
        if (q == null) {
            q = new EduCoursePlanSyllabusQuery();
        }
        MongoQueryBuilderWithRepo<EduCoursePlanSyllabus, EduCoursePlanSyllabusRef, EduCoursePlanSyllabusQuery, MongoEduCoursePlanSyllabus> b = super.queryBuilder(q);
        return b
.whereContainsVal("overviewDetails", q.whereOverviewDetails())
.whereContainsVal("cDetails", q.whereCDetails())
.whereContainsVal("tpDetails", q.whereTpDetails())
.whereContainsVal("prDetails", q.wherePrDetails())
.whereContainsVal("referenceDetails", q.whereReferenceDetails())
;
    }
}
