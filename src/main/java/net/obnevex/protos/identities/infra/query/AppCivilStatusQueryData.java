/*
 * Holds the criteria that AppCivilStatusQuery's constructor takes; it declares no fields, so every
 * criterion is inherited.
 */
package net.obnevex.protos.identities.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Equality and hashing cover the inherited criteria.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Identities")
public class AppCivilStatusQueryData
        extends AppEntityQueryData {
    

    public AppCivilStatusQueryData() {
    }

}
