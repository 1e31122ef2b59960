/*
 * Persistent location entity arranged in a tree, holding a reference to its location type and a
 * photo reference, and turned into an AppLocationRef by toRef.
 */
package net.obnevex.protos.locations.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.locations.infra.AppLocationsModuleId;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = AppLocationsModuleId.NAME)
@TypeScriptModel(AppLocationsModuleId.NAME)
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppLocation extends AppTreeEntity {
    private AppLocationTypeRef locationType;
    @PhotoRef
    private String photo;

    @Override
    public AppLocationRef toRef() {
        // Since this is never null, AppLocationRef.of always returns a ref here, tagged with the
        // simple name AppLocation.
        return AppLocationRef.of(this);
    }

    @Override
    public String toString() {
        // Defining toString here stops Lombok's @Data from generating one, so the parent's format
        // is kept.
        return super.toString();
    }
}
