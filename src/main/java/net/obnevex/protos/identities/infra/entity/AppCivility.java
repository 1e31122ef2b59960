/*
 * Domain entity for a civility: a uniquely named record of the Identities module with an optional
 * gender, converted to its reference form through toRef().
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
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;

/**
 * Named civility (title such as Mr or Mrs); a null gender fits either gender.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Identities")
@TypeScriptModel(value = "Identities")
@UniqueName
public class AppCivility extends AppNameEntity {
    private AppGender gender;

    @Override
    public AppCivilityRef toRef() {
        // The covariant return type lets callers hold an AppCivilityRef directly; the ref is built
        // by AppCivilityRef.of from this entity.
        return AppCivilityRef.of(this);
    }
}
