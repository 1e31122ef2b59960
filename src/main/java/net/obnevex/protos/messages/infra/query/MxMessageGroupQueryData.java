/*
 * Carries the filter values of a message group query in plain data form; the query's data
 * constructor copies each field into its matching selector. Equality also covers inherited
 * AppEntityQueryData fields through callSuper.
 */
package net.obnevex.protos.messages.infra.query;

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
     * String-list data, while the query's groupType selector is enum-typed.
     */
    private StringListQuerySelectorData groupType;
    private BooleanQuerySelectorData open;
    private BooleanQuerySelectorData visible;
    private LongQuerySelectorData usersCount;
    private AppRefQuerySelectorData visibleBy;
    private StringListQuerySelectorData customItemKind;
    private StringListQuerySelectorData customItemId;
}
