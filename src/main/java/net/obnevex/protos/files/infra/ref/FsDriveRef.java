package net.obnevex.protos.files.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.files.infra.entity.FsDrive;

@TypeScriptModel("Files")
@Generated
public class FsDriveRef extends AppEntityRef {

    protected FsDriveRef() {
    }

    public FsDriveRef(String id) {
        this(id, null, null, null, null);
    }

    public FsDriveRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FsDriveRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FsDrive");
    }

    public FsDriveRef(FsDrive entity) {
        super(entity, "FsDrive");
    }

    public static FsDriveRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FsDriveRef(id);
    }

    public static FsDriveRef of(FsDrive entity) {
        return entity == null ? null : new FsDriveRef(entity);
    }
}
