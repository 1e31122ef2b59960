/*
 * Carries only the inherited query state, as currency-type queries add no filters;
 * FncCurrencyTypeQuery passes it straight to its superclass.
 */
package net.obnevex.protos.currencies.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Currencies")
@Data
@EqualsAndHashCode(callSuper = true)
public class FncCurrencyTypeQueryData extends AppEntityQueryData {

}
