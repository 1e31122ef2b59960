package net.obnevex.protos.files.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.files.infra.entity.FsClassifier;

@TypeScriptModel("Files")
@Generated
public class FsClassifierRef extends AppEntityRef {

    protected FsClassifierRef() {
    }

    public FsClassifierRef(String id) {
        this(id, null, null, null, null);
    }

    public FsClassifierRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FsClassifierRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FsClassifier");
    }

    public FsClassifierRef(FsClassifier entity) {
        super(entity, "FsClassifier");
    }

    public static FsClassifierRef of(String id) {
        return NBlankable.isBlank(id) ? null : new FsClassifierRef(id);
    }

    public static FsClassifierRef of(FsClassifier entity) {
        return entity == null ? null : new FsClassifierRef(entity);
    }
}
