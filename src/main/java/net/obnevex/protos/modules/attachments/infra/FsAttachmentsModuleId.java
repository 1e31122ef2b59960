/*
 * Holds the module name constant that ForModule annotations refer to; the class cannot be
 * instantiated.
 */
package net.obnevex.protos.modules.attachments.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class FsAttachmentsModuleId {

    private FsAttachmentsModuleId() {
    }

    public static final String NAME="Attachments";
}
