package net.obnevex.protos.modules.messages.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;

@TypeScriptModel("Messages")
@Generated
public class MxReceivedMessageRef extends AppEntityRef {
    protected MxReceivedMessageRef() {
    }

    public MxReceivedMessageRef(String id) {
        this(id, null, null, null, null);
    }

    public MxReceivedMessageRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public MxReceivedMessageRef(String id, String name, String shortName, String longName, String image) {
        super(id, name, shortName, longName, image, "MxReceivedMessage");
    }

    public MxReceivedMessageRef(MxReceivedMessage t) {
        super(t, "MxReceivedMessage");
    }

    public static MxReceivedMessageRef of(String ref) {
        return NBlankable.isBlank(ref) ? null : new MxReceivedMessageRef(ref);
    }

    public static MxReceivedMessageRef of(MxReceivedMessage o) {
        return o == null ? null : new MxReceivedMessageRef(o);
    }
}
