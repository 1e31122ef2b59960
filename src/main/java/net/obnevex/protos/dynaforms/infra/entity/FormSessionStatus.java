/*
 * Defines a session state as five separate permission flags covering what participants and
 * evaluators may read, write or see of results. FormSession points to a status through
 * FormSessionStatusRef.
 */
package net.obnevex.protos.dynaforms.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;

@TypeScriptModel("DynaForms")
@AppPersistentEntity(module = "DynaForms")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class FormSessionStatus extends AppHomeEntity {
    /**
     * Every flag is a primitive boolean, so a fresh status grants none of these rights until each
     * one is set to true.
     */
    private boolean participantCanRead;
    private boolean participantCanWrite;
    private boolean evaluatorCanRead;
    private boolean participantCanViewResult;
    private boolean evaluatorCanViewResult;

    @Override
    public FormSessionStatusRef toRef() {
        return FormSessionStatusRef.of(this);
    }
}
