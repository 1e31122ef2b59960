/*
 * Query criteria for messages that add string selectors on channelId and rootId to
 * AppEntityQueryData. Equality includes the inherited criteria.
 */
package net.obnevex.protos.modules.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Messages")
public class MxMessageQueryData extends AppEntityQueryData {
    private StringQuerySelectorData channelId;
    private StringQuerySelectorData rootId;
}
