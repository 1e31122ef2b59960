package net.obnevex.protos.customtypes.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class AppCustomTypesModuleId {
    public static final String NAME ="CustomTypes";

    /**
     * private constructor
     */
    private AppCustomTypesModuleId(){
    }
}
