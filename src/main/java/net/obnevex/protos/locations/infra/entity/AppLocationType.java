/*
 * Persistent named entity for a kind of location in the Locations module; toRef turns it into the
 * AppLocationTypeRef that AppLocation stores in its locationType field.
 */
package net.obnevex.protos.locations.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = AppLocationsModuleId.NAME)
@TypeScriptModel(AppLocationsModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppLocationType extends AppNameEntity {
    @Override
    public AppLocationTypeRef toRef() {
        // AppLocationTypeRef.of yields null only for a null entity, so this always returns a ref.
        return AppLocationTypeRef.of(this);
    }
}
