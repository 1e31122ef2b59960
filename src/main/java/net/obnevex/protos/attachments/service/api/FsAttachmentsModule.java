/*
 * Declares the operations on attachment types. They cover adding and updating a type, and querying
 * types either as full entities or as lightweight references. A type can be looked up by name or
 * by id as an optional result. Types can be removed one at a time under a given strategy or
 * several at once, and a type can be found or created by name.
 */
package net.obnevex.protos.attachments.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.attachments.infra.ref.FsAttachmentTypeRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

public interface FsAttachmentsModule {
    FsAttachmentType addAttachmentType(FsAttachmentType attachmentType);

    List<FsAttachmentType> findAttachmentTypesByQuery(FsAttachmentTypeQuery q);

    NOptional<FsAttachmentType> findAttachmentTypeByName(String type);

    NOptional<FsAttachmentType> findAttachmentTypeById(String id);

    List<FsAttachmentTypeRef> findAttachmentTypeRefsByQuery(FsAttachmentTypeQuery q);

    FsAttachmentType updateAttachmentType(FsAttachmentType t);

    boolean removeAttachmentType(String id, RemoveStrategy strategy);

    Map<String, Boolean> removeAttachmentTypes(String[] ids);

    NCreated<FsAttachmentType> findOrCreateAttachmentType(String forName);
}
