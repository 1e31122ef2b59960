/*
 * Carries query criteria for periods, adding nothing to AppEntityQueryData; the generated equality
 * and hash code include the parent's fields.
 */
package net.obnevex.protos.edu.administratives.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("EduAdministratives")
public class EduAdministrativePeriodQueryData extends AppEntityQueryData {
}
