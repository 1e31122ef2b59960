package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduPedagogicalCoreQuery extends AppEntityQuery<EduPedagogicalCoreQuery,EduPedagogicalCoreRef> {
    private AppQuerySelector<EduTeacherCommitmentRef,EduPedagogicalCoreQuery> responsible=new AppQuerySelector<>(EduTeacherCommitmentRef.class, this);

    public EduPedagogicalCoreQuery() {
        super(EduPedagogicalCoreRef.class);
    }
    public EduPedagogicalCoreQuery(EduPedagogicalCoreQueryData data) {
        super(EduPedagogicalCoreRef.class, data);
        this.responsible.copyFrom(data.getResponsible());
    }
    public AppQuerySelector<EduTeacherCommitmentRef,EduPedagogicalCoreQuery> whereResponsible(){
        return responsible;
    }
}
