/*
 * Extends AppEntityQueryData with selectors on parent, ancestor and child identifiers and a
 * boolean root selector. Through callSuper = true, equals and hashCode include every inherited
 * entity and paging field.
 */
package net.obnevex.protos.core.infra.entity.query.data;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@Data
@EqualsAndHashCode(callSuper = true)
@AppJsonAware
@TypeScriptModel("Core")
public class AppTreeEntityQueryData extends AppEntityQueryData {
    private StringQuerySelectorData parentId;
    private StringQuerySelectorData ancestorId;
    private StringQuerySelectorData selfOrAncestorId;
    /**
     * Only childrenIds uses the list selector type; the other three id selectors take
     * StringQuerySelectorData.
     */
    private StringListQuerySelectorData childrenIds;
    private BooleanQuerySelectorData root;
}
