/*
 * Query data for NutsIdEntityQuery, whose constructor pairs it with NutsShortIdEntityRef rather
 * than a separate id reference type.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Adds nothing beyond the inherited query state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("NutsEnterprise")
public class NutsIdEntityQueryData extends AppEntityQueryData {

}
