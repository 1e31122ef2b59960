/*
 * Persistent store entity that extends AppTreeHomeEntity and adds a location reference, a
 * responsible user and a photo field. toRef turns it into an InvrStoreRef through InvrStoreRef.of,
 * which wraps the entity together with the Stores module name.
 */
package net.obnevex.protos.stores.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;
import net.obnevex.protos.stores.infra.InvrStoresModuleId;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

/**
 * Lombok equality combines inherited fields with location, responsible and photo.
 */
@TypeScriptModel(InvrStoresModuleId.NAME)
@AppPersistentEntity(module = InvrStoresModuleId.NAME, shortName = "Store")
@UniqueName
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString
public class InvrStore extends AppTreeHomeEntity implements WithPhoto {

    private AppLocationRef location;
    private AppUserRef responsible;
    @PhotoRef
    private String photo;

    @Override
    public InvrStoreRef toRef() {
        // Because this is never null, of always builds a new ref here.
        return InvrStoreRef.of(this);
    }
}
