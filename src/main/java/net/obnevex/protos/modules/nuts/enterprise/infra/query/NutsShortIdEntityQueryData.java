/*
 * Query data that NutsShortIdEntityQuery's constructor hands to its base class, together with
 * NutsShortIdEntityRef.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Empty body: callSuper makes equals and hashCode depend on inherited state alone.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("NutsEnterprise")
public class NutsShortIdEntityQueryData extends AppEntityQueryData {

}
