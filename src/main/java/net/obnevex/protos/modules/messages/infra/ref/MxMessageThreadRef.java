/*
 * Typed reference to an MxMessageThread that tags each instance with the type name
 * MxMessageThread. It can be built from an id, from full display fields, or from the thread
 * entity.
 */
package net.obnevex.protos.modules.messages.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;

@TypeScriptModel("Messages")
public class MxMessageThreadRef extends AppEntityRef {
    protected MxMessageThreadRef() {
    }

    public MxMessageThreadRef(String id) {
        this(id, null, null, null, null);
    }

    public MxMessageThreadRef(String id, String name, String shortName, String longName, String image) {
        // The fifth argument, named image here, is passed as the parent's photo slot.
        super(id, name, shortName, longName, image, "MxMessageThread");
    }

    public MxMessageThreadRef(MxMessageThread t) {
        super(t, "MxMessageThread");
    }

    public static MxMessageThreadRef of(String ref) {
        // A blank id gives null instead of a ref, so callers must handle a null result.
        return NBlankable.isBlank(ref) ? null : new MxMessageThreadRef(ref);
    }
}
