/*
 * Data form of the control query, adding model-number selector data to the tree-entity query data.
 */
package net.obnevex.protos.autoist.infra.query;

import lombok.Data;

import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
public class AutoistControlQueryData extends AppTreeEntityQueryData {
    private StringQuerySelectorData modelNumber;
}
