package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;

@Generated
public class VeoInterventionClaimRef extends AppEntityRef {

    protected VeoInterventionClaimRef() {
        super();
    }

    public VeoInterventionClaimRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoInterventionClaimRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoInterventionClaimRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoInterventionClaim");
    }

    public VeoInterventionClaimRef(VeoInterventionClaim entity) {
        super(entity, "VeoInterventionClaim");
    }

    public static VeoInterventionClaimRef of(String id) {
        return NBlankable.isBlank(id) ? null : new VeoInterventionClaimRef(id);
    }

    public static VeoInterventionClaimRef of(VeoInterventionClaim entity) {
        if (entity == null) {
            return null;
        }
        return new VeoInterventionClaimRef(entity);
    }


}
