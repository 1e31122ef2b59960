/*
 * Empty query data subclass; @EqualsAndHashCode(callSuper = true) makes equality depend on the
 * inherited AppTreeEntityQueryData fields, since it declares none.
 */
package net.obnevex.protos.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@TypeScriptModel("Messages")
@EqualsAndHashCode(callSuper = true)
public class MxMessageDispositionQueryData extends AppTreeEntityQueryData {
}
