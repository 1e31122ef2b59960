package net.obnevex.protos.edu.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;

@AppJsonAware
@TypeScriptModel("Edu")
@Generated
@GeneratorKeep
public class EduTeacherDegreeQuery extends AppEntityQuery<EduTeacherDegreeQuery, EduTeacherDegreeRef> {
    public EduTeacherDegreeQuery() {
        super(EduTeacherDegreeRef.class);
    }

    public EduTeacherDegreeQuery(EduTeacherDegreeQueryData data) {
        super(EduTeacherDegreeRef.class, data);
    }

}
