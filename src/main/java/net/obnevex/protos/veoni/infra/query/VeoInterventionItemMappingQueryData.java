/*
 * Mapping query criteria: reference selector data for both linked sides plus quantity, a primitive
 * double that can never be null and reads 0.0 when unset, with Lombok accessors and equality that
 * includes inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoInterventionItemMappingQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData intervention;
    private AppRefQuerySelectorData interventionItem;
    private double quantity;

}
