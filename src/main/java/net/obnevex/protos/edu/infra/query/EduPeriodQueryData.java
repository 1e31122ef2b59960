/*
 * Tree-home filter data for EduPeriodQuery, whose constructor loads the institution selector after
 * handing the rest to its superclass.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduPeriodQueryData extends AppTreeHomeEntityQueryData {

   /**
    * Feeds whereInstitution, a filter on institution references.
    */
   private AppRefQuerySelectorData institution;

}
