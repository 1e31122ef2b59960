/*
 * Data form of a civility query: the common entity query fields plus a gender selector, with
 * Lombok accessors and equality that includes the inherited fields.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Identities")
public class AppCivilityQueryData
        extends AppEntityQueryData {
    private EnumQuerySelectorData gender;

    public AppCivilityQueryData() {
    }

}
