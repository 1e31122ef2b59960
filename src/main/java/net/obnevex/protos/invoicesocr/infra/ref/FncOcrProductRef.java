/*
 * Reference to an OCR product, built from an id or from an entity; every constructor except the
 * protected no-argument one passes the type name "FncOcrProduct" to AppEntityRef.
 */
package net.obnevex.protos.invoicesocr.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;

@TypeScriptModel("InvoicesOcr")
public class FncOcrProductRef extends AppEntityRef {
    protected FncOcrProductRef() {
        super();
    }

    public FncOcrProductRef(String id) {
        this(id, null, null, null, null);
    }

    public FncOcrProductRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncOcrProduct");
    }

    public FncOcrProductRef(FncOcrProduct entity) {
        super(entity, "FncOcrProduct");
    }

    /**
     * A null or blank id gives null instead of a ref, and a null entity gives null in the entity
     * form of of().
     */
    public static FncOcrProductRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncOcrProductRef(id);
    }

    public static FncOcrProductRef of(FncOcrProduct entity) {
        if (entity == null) {
            return null;
        }
        return new FncOcrProductRef(entity);
    }
}
