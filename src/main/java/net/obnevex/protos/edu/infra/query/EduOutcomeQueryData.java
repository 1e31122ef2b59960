/*
 * Filter data for EduOutcomeQuery, whose constructor gives it to the base query and then loads
 * both selector fields.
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
public class EduOutcomeQueryData extends AppEntityQueryData {

   /**
    * Passed to copyFrom of the whereModule selector, a filter on course plan references.
    */
   private AppRefQuerySelectorData module;
   /**
    * Loaded into the whereCompetency selector.
    */
   private AppRefQuerySelectorData competency;

}
