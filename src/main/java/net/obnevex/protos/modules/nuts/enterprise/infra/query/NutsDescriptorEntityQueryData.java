/*
 * Query data that NutsDescriptorEntityQuery's constructor hands to its base class, together with
 * the descriptor reference type.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Declares no fields, so equals and hashCode rest only on the inherited comparison.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("NutsEnterprise")
public class NutsDescriptorEntityQueryData extends AppEntityQueryData {

}
