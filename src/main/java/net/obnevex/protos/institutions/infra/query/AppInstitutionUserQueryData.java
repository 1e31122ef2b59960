/*
 * Filter data for institution-user links: the tree-entity filters plus one reference selector for
 * each side of the link.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * AppInstitutionUserQuery's constructor copies institution and user from here into its selectors.
 */
@TypeScriptModel("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionUserQueryData extends AppTreeEntityQueryData {

    /**
     * Through the query's selectors, JpaAppInstitutionUserRepo applies this to the entity's
     * institution path and applies user to its user path.
     */
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData user;
}
