package net.obnevex.protos.modules.files.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;

@TypeScriptModel(value="Files")
@Generated
public class FsFileInfoRef extends AppEntityRef {
    protected FsFileInfoRef() {
    }

    public FsFileInfoRef(String id) {
        this(id, null, null, null, null);
    }

    public FsFileInfoRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public FsFileInfoRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "FsFileInfo");
    }

    public FsFileInfoRef(FsFileInfo entity) {
        super(entity, "FsFileInfo");
    }

    public static FsFileInfoRef of(String id){
        return NBlankable.isBlank(id)?null: new FsFileInfoRef(id);
    }

    public static FsFileInfoRef of(FsFileInfo entity){
        return entity==null?null:new FsFileInfoRef(entity);
    }

}
