/*
 * Query criteria for message users: ref selectors on user and user group, and boolean selectors on
 * enabled, admin and owned, added to AppEntityQueryData.
 */
package net.obnevex.protos.modules.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Messages")
public class MxMessageUserQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData user;
    private AppRefQuerySelectorData userGroup;
    /**
     * Boolean selectors are objects, so an unset one can be told apart from a false one.
     */
    private BooleanQuerySelectorData enabled;
    private BooleanQuerySelectorData admin;
    private BooleanQuerySelectorData owned;
}
