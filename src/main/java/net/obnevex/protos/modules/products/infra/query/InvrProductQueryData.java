/*
 * Holds the transferable form of InvrProductQuery's filters, one selector data object per
 * selector, which that class's constructor copies into its live selectors through copyFrom.
 */
package net.obnevex.protos.modules.products.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * equals and hashCode also compare the inherited home-query fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Products")
public class InvrProductQueryData extends AppHomeEntityQueryData {
    /**
     * Each field is read through its Lombok getter by InvrProductQuery; a field added here is
     * ignored unless a matching copyFrom line is added there.
     */
    private BooleanQuerySelectorData serviceProduct;
    private BooleanQuerySelectorData sellSupported;
    private BooleanQuerySelectorData buySupported;
    private BooleanQuerySelectorData inventorySupported;
    private BooleanQuerySelectorData metaProduct;
    private BooleanQuerySelectorData implProduct;
    private AppRefQuerySelectorData parentMetaProduct;
    private AppRefQuerySelectorData inventory;
    private AppRefQuerySelectorData productType;
}
