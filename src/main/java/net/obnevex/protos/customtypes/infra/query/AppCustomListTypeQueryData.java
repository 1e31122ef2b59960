/*
 * Filter data for custom list type queries; it adds no fields to the tree-entity query data it
 * extends.
 */
package net.obnevex.protos.customtypes.infra.query;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;
import net.obnevex.protos.customtypes.infra.AppCustomTypesModuleId;

/**
 * Equality compares only inherited fields.
 */
@TypeScriptModel(AppCustomTypesModuleId.NAME)
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class AppCustomListTypeQueryData extends AppTreeEntityQueryData {
}
