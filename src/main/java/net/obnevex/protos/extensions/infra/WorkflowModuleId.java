package net.obnevex.protos.extensions.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
@Generated
public final class WorkflowModuleId {
    private WorkflowModuleId() {
        //do nothing
    }

    public static final String NAME = "Workflow";
}
