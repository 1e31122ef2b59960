package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItemMapping;

@Generated
public class VeoInterventionItemMappingRef extends AppEntityRef {

    protected VeoInterventionItemMappingRef() {
        super();
    }

    public VeoInterventionItemMappingRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoInterventionItemMappingRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoInterventionItemMappingRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoInterventionItemMapping");
    }

    public VeoInterventionItemMappingRef(VeoInterventionItemMapping entity) {
        super(entity, "VeoInterventionItemMapping");
    }

    public static VeoInterventionItemMappingRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoInterventionItemMappingRef(id);
    }

    public static VeoInterventionItemMappingRef of(VeoInterventionItemMapping entity) {
        if (entity == null) {
            return null;
        }
        return new VeoInterventionItemMappingRef(entity);
    }


}
