package net.obnevex.protos.accounting.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Generated
public class SmallFractTypeRef extends AppEntityRef {

    protected SmallFractTypeRef() {
    }

    public SmallFractTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public SmallFractTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }


    public SmallFractTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "SmallFractType");
    }

    public SmallFractTypeRef(SmallFractType entity) {
        super(entity, "SmallFractType");
    }

    public static SmallFractTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new SmallFractTypeRef(id);
    }

    public static SmallFractTypeRef of(SmallFractType entity) {
        return entity == null ? null : new SmallFractTypeRef(entity);
    }
}
