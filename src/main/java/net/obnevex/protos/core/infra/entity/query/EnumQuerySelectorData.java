/*
 * Adds no fields; constants travel as names in the inherited string lists.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
@EqualsAndHashCode(callSuper = true)
public class EnumQuerySelectorData extends StringListQuerySelectorData {

}
