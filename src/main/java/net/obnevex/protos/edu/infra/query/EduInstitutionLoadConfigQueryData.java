/*
 * Filter data passed to EduInstitutionLoadConfigQuery's constructor; it declares no fields, so the
 * generated equality rests on inherited state.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduInstitutionLoadConfigQueryData extends AppEntityQueryData {


}
