/*
 * Adds nothing to WithName; FsAttachmentTypeRef builds references from this type.
 */
package net.obnevex.protos.modules.attachments.infra.entity;

import net.obnevex.protos.core.infra.decorator.WithName;

public interface FsAttachmentTypeEntity extends WithName {
}
