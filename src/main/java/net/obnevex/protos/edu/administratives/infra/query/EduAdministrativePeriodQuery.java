package net.obnevex.protos.edu.administratives.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.administratives.infra.ref.EduAdministrativePeriodRef;

@AppJsonAware
@TypeScriptModel("EduAdministratives")
@Generated
@GeneratorKeep
public class EduAdministrativePeriodQuery extends AppEntityQuery<EduAdministrativePeriodQuery, EduAdministrativePeriodRef> {

    public EduAdministrativePeriodQuery() {
        super(EduAdministrativePeriodRef.class);
    }

    public EduAdministrativePeriodQuery(EduAdministrativePeriodQueryData data) {
        super(EduAdministrativePeriodRef.class, data);
    }
}
