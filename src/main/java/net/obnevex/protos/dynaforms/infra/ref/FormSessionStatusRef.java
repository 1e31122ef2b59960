package net.obnevex.protos.dynaforms.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.dynaforms.infra.entity.FormSessionStatus;

@Generated
@TypeScriptModel("DynaForms")
public class FormSessionStatusRef extends AppEntityRef {
    protected FormSessionStatusRef() {
    }

    public FormSessionStatusRef(String id) {
        this(id, null, null, null, null);
    }

    public FormSessionStatusRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FormSessionStatusRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FormSessionStatus");
    }

    public FormSessionStatusRef(FormSessionStatus entity) {
        super(entity, "FormSessionStatus");
    }

    public static FormSessionStatusRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FormSessionStatusRef(id);
    }

    public static FormSessionStatusRef of(FormSessionStatus entity) {
        if (entity == null) {
            return null;
        }
        return new FormSessionStatusRef(entity);
    }
}
