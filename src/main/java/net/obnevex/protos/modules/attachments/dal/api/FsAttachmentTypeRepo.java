/*
 * Repository contract for attachment types. It adds no methods of its own and takes its storage
 * and query operations from AppEntityRepo, typed by FsAttachmentType, its reference and its query
 * class.
 */
package net.obnevex.protos.modules.attachments.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.modules.attachments.infra.entity.FsAttachmentType;
import net.obnevex.protos.modules.attachments.infra.query.FsAttachmentTypeQuery;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public interface FsAttachmentTypeRepo extends AppEntityRepo<FsAttachmentType, FsAttachmentTypeRef, FsAttachmentTypeQuery> {
}
