package net.obnevex.protos.modules.messages.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;

@TypeScriptModel("Messages")
@Generated
@GeneratorKeep
public class MxMessageGroupRef extends AppEntityRef {
    protected MxMessageGroupRef() {
    }

    public MxMessageGroupRef(String id) {
        this(id, null, null, null, null);
    }

    public MxMessageGroupRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public MxMessageGroupRef(String id, String name, String shortName, String longName, String image) {
        super(id, name, shortName, longName, image, "MxMessageGroup");
    }

    public MxMessageGroupRef(MxMessageGroup t) {
        super(t, "MxMessageGroup");
    }

    public MxMessageGroupRef(MxMessageGroupRef t) {
        super(t, "MxMessageGroup");
    }

    public static MxMessageGroupRef of(String ref) {
        return NBlankable.isBlank(ref) ? null : new MxMessageGroupRef(ref);
    }

    public static MxMessageGroupRef of(MxMessageGroup o) {
        return o == null ? null : new MxMessageGroupRef(o);
    }
}
