/*
 * Reference to an OCR workspace, built from an id or from an entity; every constructor except the
 * protected no-argument one hands the type name "FncOcrWorkspace" to AppEntityRef.
 */
package net.obnevex.protos.invoicesocr.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;

@TypeScriptModel("InvoicesOcr")
public class FncOcrWorkspaceRef extends AppEntityRef {
    protected FncOcrWorkspaceRef() {
        super();
    }

    public FncOcrWorkspaceRef(String id) {
        this(id, null, null, null, null);
    }

    public FncOcrWorkspaceRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FncOcrWorkspace");
    }

    public FncOcrWorkspaceRef(FncOcrWorkspace entity) {
        super(entity, "FncOcrWorkspace");
    }

    /**
     * A null or blank id yields null rather than a ref, and the entity overload of of() also
     * yields null when given a null entity.
     */
    public static FncOcrWorkspaceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FncOcrWorkspaceRef(id);
    }

    public static FncOcrWorkspaceRef of(FncOcrWorkspace entity) {
        if (entity == null) {
            return null;
        }
        return new FncOcrWorkspaceRef(entity);
    }
}
