/*
 * Filter data for EduDisciplineQuery, which hands it to its tree-home base query; it declares no
 * fields of its own.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduDisciplineQueryData extends AppTreeHomeEntityQueryData {


}
