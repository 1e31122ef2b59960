/*
 * Filter data read by the EduProgramQuery constructor, which hands it to the base query and then
 * copies period into its selector.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel(value = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduProgramQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData period;

}
