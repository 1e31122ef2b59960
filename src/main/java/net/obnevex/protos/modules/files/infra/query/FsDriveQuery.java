package net.obnevex.protos.modules.files.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@AppJsonAware
@TypeScriptModel("Files")
@Generated
public class FsDriveQuery extends AppTreeEntityQuery<FsDriveQuery, FsDriveRef> {
    public FsDriveQuery() {
        super(FsDriveRef.class);
    }

    public FsDriveQuery(FsDriveQueryData data) {
        super(FsDriveRef.class, data);
    }
}
