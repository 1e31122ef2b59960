/*
 * Query over attachment types, built on AppTreeEntityQuery and parameterized by
 * FsAttachmentTypeRef, optionally seeded with FsAttachmentTypeQueryData.
 */
package net.obnevex.protos.attachments.infra.query;

import net.obnevex.protos.attachments.infra.ref.FsAttachmentTypeRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@AppJsonAware
@TypeScriptModel("Attachments")
public class FsAttachmentTypeQuery extends AppTreeEntityQuery<FsAttachmentTypeQuery, FsAttachmentTypeRef> {

    public FsAttachmentTypeQuery() {
        // Supplies the ref class as a runtime token matching the generic type argument.
        super(FsAttachmentTypeRef.class);
    }

    public FsAttachmentTypeQuery(FsAttachmentTypeQueryData data) {
        // Same as above, but also hands the given query data to the base query.
        super(FsAttachmentTypeRef.class, data);
    }


}
