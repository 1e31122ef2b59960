/*
 * Adds no fields; the inherited string settings are parsed as instants by InstantQuerySelector.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
@EqualsAndHashCode(callSuper = true)
public class InstantQuerySelectorData extends StringCompQuerySelectorData {

}
