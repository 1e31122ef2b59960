/*
 * Carries the filter state of a home-institution query as plain data: two reference selectors and
 * one boolean selector, added to the inherited tree-query fields.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * callSuper = true makes equals and hashCode also compare the inherited fields, so two instances
 * that differ only there are not equal.
 */
@TypeScriptModel("Institutions")
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
public class AppHomeInstitutionQueryData extends AppTreeEntityQueryData {
    AppRefQuerySelectorData activity;
    AppRefQuerySelectorData type;
    BooleanQuerySelectorData managedInstitution;
}
