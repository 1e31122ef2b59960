/*
 * Filter data for querying supplier activities: the inherited tree-entity query fields plus a
 * reference selector on the activity's type, with equality covering the inherited fields.
 */
package net.obnevex.protos.suppliers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@TypeScriptModel("Suppliers")
@EqualsAndHashCode(callSuper = true)
@Data
public class InvcSupplierActivityQueryData extends AppTreeEntityQueryData {
    private AppRefQuerySelectorData type;
}
