/*
 * Adds one tree reference selector to the fields of AppEntityQueryData. Because callSuper = true,
 * two instances are equal only when every inherited field matches too.
 */
package net.obnevex.protos.core.infra.entity.query.data;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;

@Data
@EqualsAndHashCode(callSuper = true)
@AppJsonAware
@TypeScriptModel("Core")
public class AppHomeEntityQueryData extends AppEntityQueryData {
    private AppTreeRefQuerySelectorData homeInstitution;
}
