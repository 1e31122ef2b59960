/*
 * Names a kind of form. It declares no fields of its own, so all of its data and tree placement
 * come from AppTreeHomeEntity.
 */
package net.obnevex.protos.dynaforms.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.dynaforms.infra.ref.FormTypeRef;

@TypeScriptModel("DynaForms")
@AppPersistentEntity(module = "DynaForms")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class FormType extends AppTreeHomeEntity {


    @Override
    public FormTypeRef toRef() {
        // Gives a FormTypeRef tagged "FormType" that is built from this entity.
        return FormTypeRef.of(this);
    }
}
