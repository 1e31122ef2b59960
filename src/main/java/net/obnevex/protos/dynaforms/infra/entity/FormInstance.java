/*
 * Stores one instance of a form, linked to the user it targets, the session it belongs to and the
 * template it comes from. The instance carries its own FormNode tree and three flags. toRef wraps
 * the instance in a FormInstanceRef through FormInstanceRef.of.
 */
package net.obnevex.protos.dynaforms.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;
import net.obnevex.protos.dynaforms.infra.model.FormNode;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;
import net.obnevex.protos.dynaforms.infra.ref.FormSessionRef;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

@TypeScriptModel("DynaForms")
@AppPersistentEntity(module = "DynaForms")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class FormInstance extends AppHomeEntity {
    private AppPermissionsInfo permissions;
    private AppUserRef targetUser;
    private FormSessionRef formSession;
    private FormTemplateRef formTemplate;
    /**
     * The node tree is kept on the instance itself, because formTemplate holds only a reference
     * and no template tree.
     */
    private FormNode rootSection;
    private String emailAddress;
    /**
     * All three flags are primitives, so a new instance starts as not anonymous, not verified and
     * not viewable until a setter changes them.
     */
    private boolean anonymous;
    private boolean verified;
    private boolean viewable;

    @Override
    public FormInstanceRef toRef() {
        // Never returns null here, since FormInstanceRef.of returns null only for a null entity.
        return FormInstanceRef.of(this);
    }
}
