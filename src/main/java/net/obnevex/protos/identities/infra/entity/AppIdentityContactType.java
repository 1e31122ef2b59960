/*
 * A persistent named contact type that adds a boolean main flag to AppNameEntity and converts
 * itself to a lightweight reference; Lombok equality also compares superclass fields.
 */
package net.obnevex.protos.identities.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

@AppPersistentEntity(
        module = "Identities"
)
@TypeScriptModel("Identities")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class AppIdentityContactType extends AppNameEntity {
    /**
     * Defaults to false; Lombok generates isMain and setMain.
     */
    private boolean main;

    @Override
    public AppIdentityContactTypeRef toRef() {
        // Never null here, because of only returns null for a null entity.
        return AppIdentityContactTypeRef.of(this);
    }
}
