/*
 * Holds the filter data that MxMessageDispositionQuery's data constructor hands to its tree-query
 * base; it adds no fields of its own.
 */
package net.obnevex.protos.modules.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@TypeScriptModel("Messages")
@Data
@EqualsAndHashCode(callSuper = true)
public class MxMessageDispositionQueryData
        extends AppTreeEntityQueryData {
}
