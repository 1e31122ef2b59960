package net.obnevex.protos.modules.attachments.infra.model;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.modules.attachments.infra.ref.FsAttachmentTypeRef;

/**
 * A file attached to an entity: the file's path, its type, and whether it is the main one.
 */
@Data
@TypeScriptModel("Attachments")
public class FsAttachment {
    private String file;
    private String name;
    private FsAttachmentTypeRef type;
    private Instant date;
    private boolean main;
    private String observations;
}
