/*
 * Filter data for institution activities: the tree-entity filters of the base class plus a
 * reference selector on the activity type, kept as plain Lombok state with no logic.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * AppInstitutionActivityQuery's constructor copies type from here into its selector.
 */
@TypeScriptModel("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionActivityQueryData extends AppTreeEntityQueryData {

    private AppRefQuerySelectorData type;
}
