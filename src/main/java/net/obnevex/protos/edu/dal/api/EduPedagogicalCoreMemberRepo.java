package net.obnevex.protos.edu.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCoreMember;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreMemberQuery;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreMemberRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public interface EduPedagogicalCoreMemberRepo extends AppEntityRepo<EduPedagogicalCoreMember, EduPedagogicalCoreMemberRef, EduPedagogicalCoreMemberQuery> {
}
