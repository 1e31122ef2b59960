package net.obnevex.protos.modules.files.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

@AppJsonAware
@TypeScriptModel("Files")
@Generated
public class FsClassifierQuery extends AppTreeEntityQuery<FsClassifierQuery, FsClassifierRef> {
    private AppQuerySelector<FsDriveRef, FsClassifierQuery> drive = new AppQuerySelector(FsDriveRef.class, this);
    private AppQuerySelector<String, FsClassifierQuery> type = new AppQuerySelector(String.class, this);

    public FsClassifierQuery() {
        super(FsClassifierRef.class);
    }

    public FsClassifierQuery(FsClassifierQueryData data) {
        super(FsClassifierRef.class, data);
        this.drive.copyFrom(data.getDrive());
        this.fillSelectorOfStrings(this.type, data.getType());
    }

    public AppQuerySelector<FsDriveRef, FsClassifierQuery> whereDrive() {
        return this.drive;
    }

    public AppQuerySelector<String, FsClassifierQuery> whereType() {
        return this.type;
    }
}
