/*
 * Describes a period during which a form template is offered. The session is bounded by two
 * instants, has a status given by reference, and opens to listed users, user groups and optionally
 * anonymous callers. toRef wraps it in a FormSessionRef.
 */
package net.obnevex.protos.dynaforms.infra.entity;

import java.time.Instant;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionStatusRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

@TypeScriptModel("DynaForms")
@AppPersistentEntity(module = "DynaForms")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class FormSession extends AppHomeEntity {
    private Instant startDate;
    private Instant endDate;
    private FormSessionStatusRef status;
    private FormTemplateRef formTemplate;
    /**
     * Neither list has an initializer, so both start as null rather than empty after the
     * no-argument constructor runs.
     */
    private List<AppUserRef> users;
    private List<AppUserGroupRef> userGroups;
    /**
     * Being a primitive, this flag is false until it is set, so anonymous access stays closed by
     * default.
     */
    private boolean acceptAnonymous;

    @Override
    public FormSessionRef toRef() {
        return FormSessionRef.of(this);
    }
}
