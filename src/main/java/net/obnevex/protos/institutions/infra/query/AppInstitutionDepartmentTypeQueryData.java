/*
 * Carries no criteria of its own; AppInstitutionDepartmentTypeQuery passes it straight to the
 * AppEntityQuery constructor, so only inherited fields apply.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@ForModule("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel
public class AppInstitutionDepartmentTypeQueryData extends AppEntityQueryData {
}
