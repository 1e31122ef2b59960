/*
 * Carries the module and competency criteria. The EduSyllabusPrerequisiteQuery data constructor
 * reads them through getModule and getCompetency and copies each into its matching selector.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduSyllabusPrerequisiteQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData module;
    private AppRefQuerySelectorData competency;
}
