package net.obnevex.protos.modules.messages.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

@AppJsonAware
@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageQuery extends AppEntityQuery<MxMessageQuery, MxMessageRef> {

    private StringQuerySelector<MxMessageQuery> channelId = new StringQuerySelector<>(this);
    private StringQuerySelector<MxMessageQuery> rootId = new StringQuerySelector<>(this);

    public MxMessageQuery() {
        super(MxMessageRef.class);
    }

    public MxMessageQuery(MxMessageQueryData data) {
        super(MxMessageRef.class, data);
        channelId.copyFrom(data.getChannelId());
        rootId.copyFrom(data.getRootId());
    }

    public MxMessageQuery copyFrom(MxMessageQuery o) {
        if (o != null) {
            super.copyFrom(o);
            channelId.copyFrom(o.whereChannelId());
            rootId.copyFrom(o.whereRootId());
        }
        return this;
    }

    public StringQuerySelector<MxMessageQuery> whereChannelId() {
        return channelId;
    }

    public StringQuerySelector<MxMessageQuery> whereRootId() {
        return rootId;
    }
}
