/*
 * Holds one filter-data field per selector of MxMessageGroupQuery; that query's data constructor
 * copies each field into the matching selector, so a field added here needs a matching copy there.
 */
package net.obnevex.protos.modules.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class MxMessageGroupQueryData extends AppEntityQueryData {
    /**
     * This is stored as a string list, though the query side keeps group type in an enum selector
     * whose copyFrom accepts this form.
     */
    private StringListQuerySelectorData groupType;
    private BooleanQuerySelectorData open;
    private BooleanQuerySelectorData visible;
    private LongQuerySelectorData usersCount;
    private AppRefQuerySelectorData visibleBy;
    private StringListQuerySelectorData customItemKind;
    private StringListQuerySelectorData customItemId;
    private StringListQuerySelectorData exactUserIds;
}
