/*
 * Carries course-plan filter criteria as plain data; the EduCoursePlanQuery constructor that takes
 * it reads these fields through Lombok getters and copies each into its typed selector.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCoursePlanQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData period;
    private AppRefQuerySelectorData programLevel;
    private AppRefQuerySelectorData program;
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData department;
    /**
     * Held as a string list, yet EduCoursePlanQuery hands it to fillSelectorOfIntegers for its
     * Integer level selector.
     */
    private StringListQuerySelectorData level;
    private AppRefQuerySelectorData courseGroup;
    private StringListQuerySelectorData responsibleAvailability;
}
