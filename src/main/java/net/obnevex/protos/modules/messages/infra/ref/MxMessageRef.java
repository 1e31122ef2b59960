package net.obnevex.protos.modules.messages.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;

@TypeScriptModel("Messages")
@Generated
public class MxMessageRef extends AppEntityRef {
    protected MxMessageRef() {
    }

    public MxMessageRef(String id) {
        this(id, null, null, null, null);
    }

    public MxMessageRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public MxMessageRef(String id, String name, String shortName, String longName, String image) {
        super(id, name, shortName, longName, image, "MxMessage");
    }

    public MxMessageRef(MxMessage t) {
        super(t, "MxMessage");
    }

    public static MxMessageRef of(String ref) {
        return NBlankable.isBlank(ref) ? null : new MxMessageRef(ref);
    }

    public static MxMessageRef of(MxMessage o) {
        return o == null ? null : new MxMessageRef(o);
    }
}
