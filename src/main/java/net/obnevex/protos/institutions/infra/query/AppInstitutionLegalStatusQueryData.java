/*
 * Filter data for legal statuses: the tree-entity filters plus an enum selector on the
 * legal-entity type, the field that JpaAppInstitutionLegalStatus stores by name.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * AppInstitutionLegalStatusQuery's constructor copies type from here into its selector.
 */
@ForModule("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel
public class AppInstitutionLegalStatusQueryData extends AppTreeEntityQueryData {

    private EnumQuerySelectorData type;
}
