/*
 * Holds the module name constant "Attachments" under @ModuleIdAnchor; the private constructor
 * blocks instantiation.
 */
package net.obnevex.protos.attachments.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class FsAttachmentsModuleId {
    private FsAttachmentsModuleId() {}

    public static final String NAME = "Attachments";
}
