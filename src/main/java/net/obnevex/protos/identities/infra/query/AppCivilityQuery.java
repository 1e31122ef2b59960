package net.obnevex.protos.identities.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;

@AppJsonAware
@TypeScriptModel("Identities")
@Generated
public class AppCivilityQuery extends AppEntityQuery<AppCivilityQuery, AppCivilityRef> {
    private EnumQuerySelector<AppGender,AppCivilityQuery> gender = new EnumQuerySelector<>(AppGender.class,this);
   
    public AppCivilityQuery() {
        super(AppCivilityRef.class);
    }

    public AppCivilityQuery(AppCivilityQueryData data) {
        super(AppCivilityRef.class, data);
        gender.copyFrom(data.getGender());
    }

    public EnumQuerySelector<AppGender, AppCivilityQuery> whereGender() {
        return gender;
    }
}
