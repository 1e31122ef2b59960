/*
 * Declares the service contract for attachment types: adding, querying as a list, page or
 * references, lookup by name or id, updating, removing one or many, and find-or-create by key.
 */
package net.obnevex.protos.modules.attachments.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

public interface FsAttachmentsModule {
    FsAttachmentType addAttachmentType(FsAttachmentType type);

    List<FsAttachmentType> findAttachmentTypesByQuery(FsAttachmentTypeQuery query);

    AppPaginated<FsAttachmentType> findPaginatedAttachmentTypesByQuery(FsAttachmentTypeQuery query);

    /**
     * Lookups by name or id return NOptional for a type that may be absent.
     */
    NOptional<FsAttachmentType> findAttachmentTypeByName(String name);

    NOptional<FsAttachmentType> findAttachmentTypeById(String id);

    /**
     * Takes the same query type as the list and page finders but yields FsAttachmentTypeRef
     * values.
     */
    List<FsAttachmentTypeRef> findAttachmentTypeRefsByQuery(FsAttachmentTypeQuery q);

    FsAttachmentType updateAttachmentType(FsAttachmentType type);

    /**
     * Single removal takes a RemoveStrategy; batch removal below takes none.
     */
    boolean removeAttachmentType(String id, RemoveStrategy strategy);

    /**
     * Batch removal yields a map of Boolean results keyed by String.
     */
    Map<String, Boolean> removeAttachmentTypes(String[] ids);

    NCreated<FsAttachmentType> findOrCreateAttachmentType(String k);

}
