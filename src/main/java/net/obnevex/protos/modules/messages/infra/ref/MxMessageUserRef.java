package net.obnevex.protos.modules.messages.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;

@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageUserRef extends AppEntityRef {
    protected MxMessageUserRef() {
    }

    public MxMessageUserRef(String id) {
        this(id, null, null, null, null);
    }

    public MxMessageUserRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public MxMessageUserRef(String id, String name, String shortName, String longName, String image) {
        super(id, name, shortName, longName, image, "MxMessageUser");
    }

    public MxMessageUserRef(MxMessageUser t) {
        super(t, "MxMessageUser");
    }

    public MxMessageUserRef(MxMessageUserRef t) {
        super(t, "MxMessageUser");
    }

    public static MxMessageUserRef of(String ref) {
        return NBlankable.isBlank(ref) ? null : new MxMessageUserRef(ref);
    }

    public static MxMessageUserRef of(MxMessageUser o) {
        return o == null ? null : new MxMessageUserRef(o);
    }
}
