package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduTeacherCommitmentRepo extends AppEntityRepo<EduTeacherCommitment, EduTeacherCommitmentRef, EduTeacherCommitmentQuery> {
}
