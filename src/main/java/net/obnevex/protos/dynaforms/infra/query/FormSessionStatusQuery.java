package net.obnevex.protos.dynaforms.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppHomeEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;

@AppJsonAware
@TypeScriptModel("DynaForms")
@Generated
public class FormSessionStatusQuery extends AppHomeEntityQuery<FormSessionStatusQuery, FormSessionStatusRef> {
    private AppRefQuerySelector<AppHomeInstitutionRef, FormSessionStatusQuery> institution = new AppRefQuerySelector<>(AppHomeInstitutionRef.class, this);
    private AppQuerySelector<Boolean, FormSessionStatusQuery> participantCanRead = new AppQuerySelector<>(Boolean.class, this);
    private AppQuerySelector<Boolean, FormSessionStatusQuery> participantCanWrite = new AppQuerySelector<>(Boolean.class, this);
    private AppQuerySelector<Boolean, FormSessionStatusQuery> evaluatorCanRead = new AppQuerySelector<>(Boolean.class, this);
    private AppQuerySelector<Boolean, FormSessionStatusQuery> participantCanViewResult = new AppQuerySelector<>(Boolean.class, this);
    private AppQuerySelector<Boolean, FormSessionStatusQuery> evaluatorCanViewResult = new AppQuerySelector<>(Boolean.class, this);

    public FormSessionStatusQuery() {
        super(FormSessionStatusRef.class);
    }

    public FormSessionStatusQuery(FormSessionStatusQueryData data) {
        super(FormSessionStatusRef.class, data);
    }

    public AppQuerySelector<AppHomeInstitutionRef, FormSessionStatusQuery> whereInstitution() {
        return institution;
    }

    public AppQuerySelector<Boolean, FormSessionStatusQuery> whereParticipantCanRead() {
        return participantCanRead;
    }

    public AppQuerySelector<Boolean, FormSessionStatusQuery> whereParticipantCanWrite() {
        return participantCanWrite;
    }

    public AppQuerySelector<Boolean, FormSessionStatusQuery> whereEvaluatorCanRead() {
        return evaluatorCanRead;
    }

    public AppQuerySelector<Boolean, FormSessionStatusQuery> whereParticipantCanViewResult() {
        return participantCanViewResult;
    }

    public AppQuerySelector<Boolean, FormSessionStatusQuery> whereEvaluatorCanViewResult() {
        return evaluatorCanViewResult;
    }
}
