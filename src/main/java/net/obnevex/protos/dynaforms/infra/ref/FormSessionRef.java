package net.obnevex.protos.dynaforms.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.dynaforms.infra.entity.FormSession;

@Generated
@TypeScriptModel("DynaForms")
public class FormSessionRef extends AppEntityRef {
    protected FormSessionRef() {
    }

    public FormSessionRef(String id) {
        this(id, null, null, null, null);
    }

    public FormSessionRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FormSessionRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FormSession");
    }

    public FormSessionRef(FormSession entity) {
        super(entity, "FormSession");
    }

    public static FormSessionRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FormSessionRef(id);
    }

    public static FormSessionRef of(FormSession entity) {
        if (entity == null) {
            return null;
        }
        return new FormSessionRef(entity);
    }
}
