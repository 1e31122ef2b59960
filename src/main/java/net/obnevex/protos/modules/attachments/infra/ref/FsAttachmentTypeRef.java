/*
 * Reference to an attachment type that passes an id, optional display fields and the fixed type
 * label "AppAttachmentType" to AppEntityRef. The shorter constructors fill the missing fields with
 * null. The static of factories return null instead of a reference when given a blank id or a null
 * entity.
 */
package net.obnevex.protos.modules.attachments.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentTypeEntity;

public class FsAttachmentTypeRef extends AppEntityRef {

    protected FsAttachmentTypeRef() {
    }

    public FsAttachmentTypeRef(String id) {
        this(id, null, null, null, null);
    }

    public FsAttachmentTypeRef(String id, String name) {
        this(id, name, null, null, null);
    }

    /**
     * Every public constructor ends here or in the entity constructor, so the type label is always
     * the same.
     */
    public FsAttachmentTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "AppAttachmentType");
    }

    public FsAttachmentTypeRef(FsAttachmentTypeEntity entity) {
        super(entity, "AppAttachmentType");
    }

    /**
     * Returns null when NBlankable deems the id blank, otherwise a reference with only the id set.
     */
    public static FsAttachmentTypeRef of(String id){
        return NBlankable.isBlank(id)?null:new FsAttachmentTypeRef(id);
    }
    public static FsAttachmentTypeRef of(FsAttachmentTypeEntity entity){
        // A null entity yields a null reference rather than reaching the entity constructor.
        if(entity==null){
            return null;
        }
        return new FsAttachmentTypeRef(entity);
    }

}
