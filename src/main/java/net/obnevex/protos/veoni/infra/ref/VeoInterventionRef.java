package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;

@Generated
public class VeoInterventionRef extends AppEntityRef {

    protected VeoInterventionRef() {
        super();
    }

    public VeoInterventionRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoInterventionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoIntervention");
    }

    public VeoInterventionRef(VeoIntervention entity) {
        super(entity, "VeoIntervention");
    }

    public static VeoInterventionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoInterventionRef(id);
    }

    public static VeoInterventionRef of(VeoIntervention entity) {
        if (entity == null) {
            return null;
        }
        return new VeoInterventionRef(entity);
    }


}
