/*
 * Filter data read by the EduProgramLevelQuery constructor, which copies each field into its
 * matching selector through the Lombok-made getters.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel(value = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduProgramLevelQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData department;
    private AppRefQuerySelectorData period;
    private AppRefQuerySelectorData programType;
    private AppRefQuerySelectorData program;
    /**
     * Held as a string-list selector; EduProgramLevelQuery passes it to fillSelectorOfIntegers
     * instead of copyFrom, unlike the four reference fields above.
     */
    private StringListQuerySelectorData level;
}
