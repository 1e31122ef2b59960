package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduTeacherDegreeRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduTeacherDegree;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduTeacherDegreeRepo extends MongoRepoBase<EduTeacherDegree, EduTeacherDegreeRef, EduTeacherDegreeQuery, MongoEduTeacherDegree>
        implements EduTeacherDegreeRepo {

    public MongoEduTeacherDegreeRepo() {
        super(EduTeacherDegree.class, EduTeacherDegreeRef.class, EduTeacherDegreeQuery.class,
                MongoEduTeacherDegree.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduTeacherDegree, EduTeacherDegreeRef, EduTeacherDegreeQuery, MongoEduTeacherDegree> queryBuilder(EduTeacherDegreeQuery q) {
        if (q == null) {
            q = new EduTeacherDegreeQuery();
        }
        return super.queryBuilder(q);
    }
}
