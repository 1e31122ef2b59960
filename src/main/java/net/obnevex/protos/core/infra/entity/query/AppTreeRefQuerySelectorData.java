/*
 * Carries the two tree filters as plain ref lists with Lombok accessors; equality also compares
 * inherited fields. A null list is read by AppTreeRefQuerySelector.copyFrom as no entries.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@Data
@TypeScriptModel("Core")
@EqualsAndHashCode(callSuper = true)
public class AppTreeRefQuerySelectorData extends AppRefQuerySelectorData {

    private List<AppEntityRef> descendentOf;
    private List<AppEntityRef> selfOrDescendentOf;

    public AppTreeRefQuerySelectorData() {
    }
}
