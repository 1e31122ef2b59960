/*
 * Adds no fields; the inherited string settings are parsed as doubles by DoubleQuerySelector.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
@EqualsAndHashCode(callSuper = true)
public class DoubleQuerySelectorData extends StringCompQuerySelectorData {

}
