/*
 * Search criteria for furniture, adding a numeric selector that matches the entity's double price
 * field.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoFurnitureQueryData extends AppEntityQueryData {
    private DoubleQuerySelectorData price;
}
