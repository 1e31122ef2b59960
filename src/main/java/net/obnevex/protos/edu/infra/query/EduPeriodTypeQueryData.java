/*
 * Flat filter data for EduPeriodTypeQuery; unlike EduPeriodQueryData it extends the plain entity
 * base, not the tree-home one.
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
public class EduPeriodTypeQueryData extends AppEntityQueryData {

   /**
    * Loaded into whereInstitution when the query is built from this data.
    */
   private AppRefQuerySelectorData institution;

}
