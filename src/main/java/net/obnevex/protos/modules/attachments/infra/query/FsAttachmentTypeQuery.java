/*
 * Query over attachment types, built on the tree-entity query base and parameterized with itself
 * and FsAttachmentTypeRef.
 */
package net.obnevex.protos.modules.attachments.infra.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

@AppJsonAware
@TypeScriptModel("Attachments")
public class FsAttachmentTypeQuery extends AppTreeEntityQuery<FsAttachmentTypeQuery, FsAttachmentTypeRef> {

    /**
     * Both constructors pass the same ref class, so the base is typed the same whether or not
     * criteria are supplied.
     */
    public FsAttachmentTypeQuery() {
        super(FsAttachmentTypeRef.class);
    }

    /**
     * Seeds the query with criteria already captured in the data object.
     */
    public FsAttachmentTypeQuery(FsAttachmentTypeQueryData data) {
        super(FsAttachmentTypeRef.class, data);
    }

}
