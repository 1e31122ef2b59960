package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItem;

@Generated
public class VeoInterventionItemRef extends AppEntityRef {

    protected VeoInterventionItemRef() {
        super();
    }

    public VeoInterventionItemRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoInterventionItemRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoInterventionItemRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoInterventionItem");
    }

    public VeoInterventionItemRef(VeoInterventionItem entity) {
        super(entity, "VeoInterventionItem");
    }

    public static VeoInterventionItemRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoInterventionItemRef(id);
    }

    public static VeoInterventionItemRef of(VeoInterventionItem entity) {
        if (entity == null) {
            return null;
        }
        return new VeoInterventionItemRef(entity);
    }


}
