package net.obnevex.protos.dynaforms.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

@AppJsonAware
@TypeScriptModel("DynaForms")
@Generated
public class FormSessionQuery extends AppHomeEntityQuery<FormSessionQuery, FormSessionRef> {
    private AppRefQuerySelector<AppHomeInstitutionRef, FormSessionQuery> institution = new AppRefQuerySelector<>(AppHomeInstitutionRef.class, this);
    private AppRefQuerySelector<FormSessionStatusRef, FormSessionQuery> status = new AppRefQuerySelector<>(FormSessionStatusRef.class, this);
    private AppRefQuerySelector<FormTemplateRef, FormSessionQuery> formTemplate = new AppRefQuerySelector<>(FormTemplateRef.class, this);

    public FormSessionQuery() {
        super(FormSessionRef.class);
    }

    public FormSessionQuery(FormSessionQueryData data) {
        super(FormSessionRef.class, data);
    }

    public AppQuerySelector<AppHomeInstitutionRef, FormSessionQuery> whereInstitution() {
        return institution;
    }

    public AppQuerySelector<FormSessionStatusRef, FormSessionQuery> whereStatus() {
        return status;
    }

    public AppQuerySelector<FormTemplateRef, FormSessionQuery> whereFormTemplate() {
        return formTemplate;
    }
}
