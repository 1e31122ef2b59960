package net.obnevex.protos.taxes.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.taxes.infra.entity.AccTax;

@TypeScriptModel(value = "Taxes")
@Generated
public class AccTaxRef extends AppEntityRef {

    protected AccTaxRef() {
    }

    public AccTaxRef(String id) {
        this(id, null, null, null, null);
    }

    public AccTaxRef(String id, String name) {
        this(id, name,
                null, null, null);
    }

    public AccTaxRef(String id, String name, String shortName, String longName,
                     String photo) {
        super(id, name, shortName, longName, photo,
                "AccTax");
    }

    public AccTaxRef(AccTax entity) {
        super(entity, "AccTax");
        // the tax kind, when set, serves as the long name
        if (entity.getKind() != null) {
            setLongName(String.valueOf(entity.getKind()));
        }
    }

    public static AccTaxRef of(String id) {
        return NBlankable.isBlank(id) ? null : new AccTaxRef(id);
    }

    public static AccTaxRef of(AccTax entity) {
        return entity == null ? null : new AccTaxRef(entity);
    }

}
