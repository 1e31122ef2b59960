/*
 * Marker type for attachment-type entities, adding nothing beyond WithName.
 */
package net.obnevex.protos.attachments.infra.entity;

import net.obnevex.protos.core.infra.decorator.WithName;

public interface FsAttachmentTypeEntity extends WithName {

}
