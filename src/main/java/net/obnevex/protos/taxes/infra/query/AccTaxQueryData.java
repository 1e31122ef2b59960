/*
 * Plain data form of a tax query: the inherited entity query fields plus a tax type selection.
 * AccTaxQuery copies that selection into its enum selector when it is built from this data.
 */
package net.obnevex.protos.taxes.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.taxes.infra.AccTaxesModuleId;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(AccTaxesModuleId.NAME)
public class AccTaxQueryData extends AppEntityQueryData {
    private StringListQuerySelectorData taxType;
}
