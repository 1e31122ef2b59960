package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreMemberRef;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduPedagogicalCoreMemberQuery extends AppEntityQuery<EduPedagogicalCoreMemberQuery,EduPedagogicalCoreMemberRef> {
    private AppQuerySelector<EduTeacherCommitmentRef,EduPedagogicalCoreMemberQuery> member=new AppQuerySelector<>(EduTeacherCommitmentRef.class, this);
    private AppQuerySelector<EduPedagogicalCoreRef,EduPedagogicalCoreMemberQuery> core=new AppQuerySelector<>(EduPedagogicalCoreRef.class, this);

    public EduPedagogicalCoreMemberQuery() {
        super(EduPedagogicalCoreMemberRef.class);
    }
    public EduPedagogicalCoreMemberQuery(EduPedagogicalCoreMemberQueryData data) {
        super(EduPedagogicalCoreMemberRef.class, data);
        this.member.copyFrom(data.getMember());
        this.core.copyFrom(data.getCore());
    }
    public AppQuerySelector<EduTeacherCommitmentRef,EduPedagogicalCoreMemberQuery> whereMember(){
        return member;
    }
    public AppQuerySelector<EduPedagogicalCoreRef,EduPedagogicalCoreMemberQuery> whereCore(){
        return core;
    }
}
