/*
 * Holds string-list filters over syllabus text sections; the EduCoursePlanSyllabusQuery data
 * constructor passes each of these five fields to fillSelectorOfStrings for the matching selector.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCoursePlanSyllabusQueryData extends AppEntityQueryData {
    private StringListQuerySelectorData overviewDetails;
    /**
     * Lombok names this getter getCDetails, which is the call EduCoursePlanSyllabusQuery makes.
     */
    private StringListQuerySelectorData cDetails;
    private StringListQuerySelectorData tpDetails;
    private StringListQuerySelectorData prDetails;
    private StringListQuerySelectorData referenceDetails;
}
