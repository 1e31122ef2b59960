package net.obnevex.protos.modules.messages.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageDispositionQuery
        extends AppTreeEntityQuery<MxMessageDispositionQuery, MxMessageDispositionRef> {

    public MxMessageDispositionQuery() {
        super(MxMessageDispositionRef.class);
    }

    public MxMessageDispositionQuery(MxMessageDispositionQueryData data) {
        super(MxMessageDispositionRef.class, data);
    }
}
