/*
 * Holds the module name that the message entities pass to their persistence and TypeScript
 * annotations.
 */
package net.obnevex.protos.modules.messages.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class MxMessagesModuleId {

    public static final String NAME = "Messages";

    private MxMessagesModuleId() {
    }

}
