package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduCertificationRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduCertification;
import net.obnevex.protos.edu.infra.entity.EduCertification;
import net.obnevex.protos.edu.infra.query.EduCertificationQuery;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduCertificationRepo extends MongoRepoBase<EduCertification, EduCertificationRef, EduCertificationQuery, MongoEduCertification>
        implements EduCertificationRepo {

    public MongoEduCertificationRepo() {
        super(EduCertification.class, EduCertificationRef.class, EduCertificationQuery.class,
                MongoEduCertification.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduCertification, EduCertificationRef, EduCertificationQuery, MongoEduCertification> queryBuilder(EduCertificationQuery q) {
        if (q == null) {
            q = new EduCertificationQuery();
        }
        MongoQueryBuilderWithRepo<EduCertification, EduCertificationRef, EduCertificationQuery, MongoEduCertification> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("issuedBy", q.whereIssuedBy())
.whereContainsVal("url", q.whereUrl())
.whereContainsVal("certificationId", q.whereCertificationId())
.whereContainsVal("level", q.whereLevel())
.whereContainsVal("issuedDate", q.whereIssueDate())
.whereContainsVal("expirationDate", q.whereStartDate())
;
    }
}
