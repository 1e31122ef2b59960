package net.obnevex.protos.dynaforms.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

@AppJsonAware
@TypeScriptModel("DynaForms")
@Generated
public class FormTypeQuery extends AppTreeHomeEntityQuery<FormTypeQuery, FormTypeRef> {
    public FormTypeQuery() {
        super(FormTypeRef.class);
    }

    public FormTypeQuery(FormTypeQueryData data) {
        super(FormTypeRef.class, data);
    }
}
