/*
 * Holds the plain data form of a location query: the inherited tree-entity criteria plus a
 * selector on the location's type.
 */
package net.obnevex.protos.locations.infra.entity.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;

/**
 * The Mongo location repository applies the resulting whereType selector to the stored
 * locationType field.
 */
@TypeScriptModel(AppLocationsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppLocationQueryData extends AppTreeEntityQueryData {
    /**
     * AppLocationQuery's data constructor copies this into its whereType selector.
     */
    private AppRefQuerySelectorData type;
}
