/*
 * Root of every selector: keeps the owning query so end() and and() can return to it, and reports
 * blank since it holds no condition.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptIgnore;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public class AppQuerySelectorBase<Q extends AppQuery<Q>> implements NBlankable {
    @TypeScriptIgnore
    private final transient Q parent;

    public AppQuerySelectorBase(Q parent) {
        this.parent = parent;
    }

    public Q end() {
        return parent;
    }

    /**
     * Same as end(); both return the stored parent.
     */
    public Q and() {
        return parent;
    }

    @Override
    public boolean isBlank() {
        return true;
    }
}
