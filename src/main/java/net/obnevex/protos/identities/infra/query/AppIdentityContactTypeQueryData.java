/*
 * Data form of an identity contact type query: the common entity query fields plus a boolean
 * selector on main, with Lombok accessors and equality covering inherited fields.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Identities")
public class AppIdentityContactTypeQueryData
        extends AppEntityQueryData {
    private BooleanQuerySelectorData main;

    public AppIdentityContactTypeQueryData() {
    }

}
