/*
 * Domain entity for a civil status: a uniquely named record of the Identities module that carries
 * an AppCivilStatusType and converts itself to its reference form through toRef().
 */
package net.obnevex.protos.identities.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;

/**
 * Named civil status, classified by its type.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Identities")
@TypeScriptModel(value = "Identities")
@UniqueName
public class AppCivilStatus extends AppNameEntity {
    /**
     * Left null until set.
     */
    private AppCivilStatusType type;

    @Override
    public AppCivilStatusRef toRef() {
        // Overrides with a narrower return type, so callers get AppCivilStatusRef without a cast.
        return AppCivilStatusRef.of(this);
    }
}
