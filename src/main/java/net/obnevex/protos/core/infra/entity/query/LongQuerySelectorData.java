/*
 * Carries long selector bounds in the inherited string fields; equality includes them.
 */
package net.obnevex.protos.core.infra.entity.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Core")
public class LongQuerySelectorData extends StringCompQuerySelectorData {

}
