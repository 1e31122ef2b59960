/*
 * Search criteria for SIM card model supplies: reference selectors on model and supplier, and a
 * string selector on price because the entity stores its price as text.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoSimCardModelSupplyQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData model;
    private AppRefQuerySelectorData supplier;
    private StringQuerySelectorData price;
}
