/*
 * Plain data form of a reference selector, read by AppQuerySelector.copyFrom, which rebuilds typed
 * refs from each non-null entry.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Data
@TypeScriptModel("Core")
public class AppRefQuerySelectorData implements SelectorData{
    private AppEntityRef eq;
    private AppEntityRef ne;
    private List<AppEntityRef> in;
    private List<AppEntityRef> nin;
    
}
