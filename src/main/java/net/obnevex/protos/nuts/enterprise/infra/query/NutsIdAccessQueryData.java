/*
 * Holds the criteria that NutsIdAccessQuery passes on with NutsIdAccessRef.class; all its state
 * comes from AppEntityQueryData.
 */
package net.obnevex.protos.nuts.enterprise.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Lombok's callSuper makes equals and hashCode compare the inherited fields, the only ones there
 * are.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel(value = "NutsEnterprise")

public class NutsIdAccessQueryData extends AppEntityQueryData {
    public NutsIdAccessQueryData() {
    }
}
