/*
 * Query data that NutsIdAccessQuery's constructor hands to its base class, together with
 * NutsIdAccessRef.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * With no own fields, equality and hashing defer entirely to the superclass.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("NutsEnterprise")
public class NutsIdAccessQueryData extends AppEntityQueryData {

}
