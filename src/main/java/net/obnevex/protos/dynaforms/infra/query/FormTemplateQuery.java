package net.obnevex.protos.dynaforms.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeHomeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

@AppJsonAware
@TypeScriptModel("DynaForms")
@Generated
public class FormTemplateQuery extends AppTreeHomeEntityQuery<FormTemplateQuery, FormTemplateRef> {
    private AppRefQuerySelector<AppHomeInstitutionRef, FormTemplateQuery> institution = new AppRefQuerySelector<>(AppHomeInstitutionRef.class, this);

    public FormTemplateQuery() {
        super(FormTemplateRef.class);
    }

    public FormTemplateQuery(FormTemplateQueryData data) {
        super(FormTemplateRef.class, data);
    }

    public AppQuerySelector<AppHomeInstitutionRef, FormTemplateQuery> whereInstitution() {
        return institution;
    }
}
