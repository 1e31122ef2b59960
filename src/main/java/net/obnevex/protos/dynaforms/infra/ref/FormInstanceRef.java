package net.obnevex.protos.dynaforms.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;

@Generated
@TypeScriptModel("DynaForms")
public class FormInstanceRef extends AppEntityRef {
    protected FormInstanceRef() {
    }

    public FormInstanceRef(String id) {
        this(id, null, null, null, null);
    }

    public FormInstanceRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FormInstanceRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FormInstance");
    }

    public FormInstanceRef(FormInstance entity) {
        super(entity, "FormInstance");
    }

    public static FormInstanceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FormInstanceRef(id);
    }

    public static FormInstanceRef of(FormInstance entity) {
        if (entity == null) {
            return null;
        }
        return new FormInstanceRef(entity);
    }
}
