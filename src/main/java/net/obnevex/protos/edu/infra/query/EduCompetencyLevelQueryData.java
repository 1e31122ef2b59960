/*
 * EduCompetencyLevelQuery's data constructor reads rank through the Lombok getter and converts it
 * with fillSelectorOfIntegers into its Integer selector.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduCompetencyLevelQueryData extends AppEntityQueryData {
    /**
     * Kept as string-list selector data; only the query side is typed Integer.
     */
    private StringListQuerySelectorData rank;

    public EduCompetencyLevelQueryData() {
    }

}
