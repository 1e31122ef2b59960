/*
 * Query data for location types, adding no fields beyond AppEntityQueryData;
 * AppLocationTypeQuery's data constructor receives it and passes it to its parent.
 */
package net.obnevex.protos.locations.infra.entity.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;

@TypeScriptModel(AppLocationsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppLocationTypeQueryData extends AppEntityQueryData {

}
