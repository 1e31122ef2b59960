/*
 * Filter data for EduPedagogicalCoreQuery, whose constructor passes it to the base query and loads
 * its one selector field.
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
public class EduPedagogicalCoreQueryData extends AppEntityQueryData {

   /**
    * Feeds whereResponsible, a filter on teacher commitment references.
    */
   private AppRefQuerySelectorData responsible;

}
