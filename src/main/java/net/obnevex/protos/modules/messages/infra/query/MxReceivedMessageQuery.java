package net.obnevex.protos.modules.messages.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxReceivedMessageQuery extends AppEntityQuery<MxReceivedMessageQuery, MxReceivedMessageRef> {


    public MxReceivedMessageQuery() {
        super(MxReceivedMessageRef.class);
    }

    public MxReceivedMessageQuery(MxReceivedMessageQueryData data) {
        super(MxReceivedMessageRef.class, data);
    }


}
