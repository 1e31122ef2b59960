/*
 * A selector whose elements must be AppEntityRef or a subtype; it adds nothing else beyond that
 * bound.
 */
package net.obnevex.protos.core.infra.entity.query;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
public class AppRefQuerySelector<T extends AppEntityRef,Q extends AppQuery<Q>> extends AppQuerySelector<T,Q> {
    public AppRefQuerySelector(Class<T> elementType,Q parent) {
        super(elementType,parent);
    }
}
