/*
 * Data form of AppInstitutionDepartmentQuery's filters: after its superclass reads the inherited
 * fields, its constructor copies type into the whereDepartmentType selector and institution into
 * whereInstitution.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

@ForModule("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel
public class AppInstitutionDepartmentQueryData extends AppTreeHomeEntityQueryData {

    private AppRefQuerySelectorData type;
    private AppRefQuerySelectorData institution;
}
