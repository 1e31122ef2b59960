package net.obnevex.protos.modules.messages.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition;

@TypeScriptModel("Messages")
@Generated
public class MxMessageDispositionRef extends AppEntityRef {
    protected MxMessageDispositionRef() {
    }

    public MxMessageDispositionRef(String id) {
        this(id, null, null, null, null);
    }

    public MxMessageDispositionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public MxMessageDispositionRef(String id, String name, String shortName, String longName, String image) {
        super(id, name, shortName, longName, image, "MxMessageDisposition");
    }

    public MxMessageDispositionRef(MxMessageDisposition t) {
        super(t, "MxMessageDisposition");
    }

    public static MxMessageDispositionRef of(String ref) {
        return NBlankable.isBlank(ref) ? null : new MxMessageDispositionRef(ref);
    }

    public static MxMessageDispositionRef of(MxMessageDisposition o) {
        return o == null ? null : new MxMessageDispositionRef(o);
    }
}
