/*
 * Data form of AppInstitutionQuery's filters: its constructor hands the inherited tree fields to
 * AppTreeEntityQuery, then copies activity, type and managedInstitution into the matching
 * selectors.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@TypeScriptModel("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionQueryData extends AppTreeEntityQueryData {

    private AppRefQuerySelectorData activity;
    private AppRefQuerySelectorData type;
    /**
     * Boolean selector data rather than a reference selector.
     */
    private BooleanQuerySelectorData managedInstitution;
}
