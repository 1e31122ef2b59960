package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;

@AppJsonAware
@Generated
@GeneratorKeep
@TypeScriptModel("Edu")
public class EduClassTypeQuery extends AppEntityQuery<EduClassTypeQuery, EduClassTypeRef> {

    public EduClassTypeQuery() {
        super(EduClassTypeRef.class);
    }

    public EduClassTypeQuery(EduClassTypeQueryData data) {
        super(EduClassTypeRef.class,data);
    }


}
