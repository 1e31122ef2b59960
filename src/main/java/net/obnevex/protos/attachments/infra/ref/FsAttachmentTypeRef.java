/*
 * Reference to an attachment type, built from an id, explicit fields or an FsAttachmentTypeEntity,
 * each tagged with the type name "AppAttachmentType".
 */
package net.obnevex.protos.attachments.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.attachments.infra.entity.FsAttachmentTypeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

public class FsAttachmentTypeRef extends AppEntityRef {
    protected FsAttachmentTypeRef(){
    }
    public FsAttachmentTypeRef(String id){
        // Id-only ref: name, shortName, longName and photo are left null.
        this(id,null,null,null,null);
    }
    public FsAttachmentTypeRef(String id, String name){
        this(id,name,null,null,null);
    }

    public FsAttachmentTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id,name,shortName,longName,photo,"AppAttachmentType");
    }

    public FsAttachmentTypeRef(FsAttachmentTypeEntity entity){
        super(entity,"AppAttachmentType");
    }

    public static FsAttachmentTypeRef of(String id){
        // Returns null instead of a ref when NBlankable.isBlank reports the id blank, so callers
        // must check for null.
        return NBlankable.isBlank(id)?null:new FsAttachmentTypeRef(id);
    }
    public static FsAttachmentTypeRef of(FsAttachmentTypeEntity entity){
        // A null entity yields null rather than a ref.
        return entity==null?null:new FsAttachmentTypeRef(entity);
    }
    
}
