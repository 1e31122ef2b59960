/*
 * Adds a homeInstitution selector to the tree query fields, and itself declares neither
 * @AppJsonAware nor @TypeScriptModel.
 */
package net.obnevex.protos.core.infra.entity.query.data;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelectorData;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppTreeHomeEntityQueryData extends AppTreeEntityQueryData {
    private AppTreeRefQuerySelectorData homeInstitution;
}
