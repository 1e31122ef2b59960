/*
 * Persisted, uniquely named tree entity that holds a list of options for a custom list type.
 * Lombok generates its no-arg constructor, accessors, toString and an equality that includes the
 * superclass fields. toRef turns it into a lightweight reference.
 */
package net.obnevex.protos.customtypes.infra.entity;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;
import net.obnevex.protos.customtypes.infra.AppCustomTypesModuleId;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

@TypeScriptModel(AppCustomTypesModuleId.NAME)
@AppPersistentEntity(module= AppCustomTypesModuleId.NAME)
@GeneratorForce
@UniqueName
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class AppCustomListType extends AppTreeNameEntity {
    /**
     * Has no initializer, so it stays null until set.
     */
    private List<AppCustomListOption> options;

    @Override
    public AppCustomListTypeRef toRef() {
        // Builds a reference tagged "CustomListType" from this entity.
        return AppCustomListTypeRef.of(this);
    }
}
