package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduTeacherDegree;
import net.obnevex.protos.edu.infra.query.EduTeacherDegreeQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduTeacherDegreeRepo extends AppEntityRepo<EduTeacherDegree, EduTeacherDegreeRef, EduTeacherDegreeQuery> {
}
