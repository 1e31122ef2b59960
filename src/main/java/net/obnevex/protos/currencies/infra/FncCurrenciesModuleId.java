package net.obnevex.protos.currencies.infra;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@Generated
@ModuleIdAnchor
public final class FncCurrenciesModuleId {
    public static final String NAME = "Currencies";
    private FncCurrenciesModuleId() {
    }
}
