/*
 * Query payload for equipment that carries four reference selectors: institution, department, type
 * and model. InvrEquipmentQuery copies each into its own selector; unlike the item payload, it has
 * no equipment selector.
 */
package net.obnevex.protos.stock.equipments.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Equipments")
@Data
@EqualsAndHashCode(callSuper = true)
public class InvrEquipmentQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData department;
    private AppRefQuerySelectorData type;
    private AppRefQuerySelectorData model;
}
