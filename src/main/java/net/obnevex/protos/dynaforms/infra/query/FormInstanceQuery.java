package net.obnevex.protos.dynaforms.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

@AppJsonAware
@TypeScriptModel("DynaForms")
@Generated
public class FormInstanceQuery extends AppHomeEntityQuery<FormInstanceQuery, FormInstanceRef> {
    private AppRefQuerySelector<AppHomeInstitutionRef, FormInstanceQuery> institution = new AppRefQuerySelector<>(AppHomeInstitutionRef.class, this);
    private AppRefQuerySelector<AppUserRef, FormInstanceQuery> targetUser = new AppRefQuerySelector<>(AppUserRef.class, this);
    private AppRefQuerySelector<FormSessionRef, FormInstanceQuery> formSession = new AppRefQuerySelector<>(FormSessionRef.class, this);
    private AppRefQuerySelector<FormTemplateRef, FormInstanceQuery> formTemplate = new AppRefQuerySelector<>(FormTemplateRef.class, this);
    private AppQuerySelector<Boolean, FormInstanceQuery> anonymous = new AppQuerySelector<>(Boolean.class, this);
    private AppQuerySelector<Boolean, FormInstanceQuery> verified = new AppQuerySelector<>(Boolean.class, this);
    private AppQuerySelector<Boolean, FormInstanceQuery> viewable = new AppQuerySelector<>(Boolean.class, this);

    public FormInstanceQuery() {
        super(FormInstanceRef.class);
    }

    public FormInstanceQuery(FormInstanceQueryData data) {
        super(FormInstanceRef.class, data);
    }

    public AppQuerySelector<AppHomeInstitutionRef, FormInstanceQuery> whereInstitution() {
        return institution;
    }

    public AppQuerySelector<AppUserRef, FormInstanceQuery> whereTargetUser() {
        return targetUser;
    }

    public AppQuerySelector<FormSessionRef, FormInstanceQuery> whereFormSession() {
        return formSession;
    }

    public AppQuerySelector<FormTemplateRef, FormInstanceQuery> whereFormTemplate() {
        return formTemplate;
    }

    public AppQuerySelector<Boolean, FormInstanceQuery> whereAnonymous() {
        return anonymous;
    }

    public AppQuerySelector<Boolean, FormInstanceQuery> whereVerified() {
        return verified;
    }

    public AppQuerySelector<Boolean, FormInstanceQuery> whereViewable() {
        return viewable;
    }
}
