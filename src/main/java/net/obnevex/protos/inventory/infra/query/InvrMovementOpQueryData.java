/*
 * Filter data for movement operations: the base entity filters plus an enum selector on the
 * operation type.
 */
package net.obnevex.protos.inventory.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Inventory")
public class InvrMovementOpQueryData extends AppEntityQueryData {
    private EnumQuerySelectorData type;
}
