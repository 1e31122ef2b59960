package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;

@AppJsonAware
@TypeScriptModel(value = "Edu")
@Generated
@GeneratorKeep
public class EduCertificationLevelQuery extends AppEntityQuery<EduCertificationLevelQuery, EduCertificationLevelRef> {
    public EduCertificationLevelQuery() {
        super(EduCertificationLevelRef.class);
    }

    public EduCertificationLevelQuery(EduCertificationLevelQueryData data) {
        super(EduCertificationLevelRef.class, data);

    }
}
