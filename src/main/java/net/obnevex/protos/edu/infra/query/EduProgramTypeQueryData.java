/*
 * Adds no fields; EduProgramTypeQuery passes it straight to its base query constructor.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel(value = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduProgramTypeQueryData extends AppEntityQueryData {

}
