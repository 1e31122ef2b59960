/*
 * Holds a reusable form layout as a tree entity. The layout is a root FormNode plus list options,
 * values, a default value and a required flag at template level. toRef wraps the template in a
 * FormTemplateRef.
 */
package net.obnevex.protos.dynaforms.infra.entity;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;
import net.obnevex.protos.dynaforms.infra.model.FormNode;
import net.obnevex.protos.dynaforms.infra.ref.FormTemplateRef;

@TypeScriptModel("DynaForms")
@AppPersistentEntity(module = "DynaForms")
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class FormTemplate extends AppTreeHomeEntity {
    /**
     * Root node of the template's section and field tree.
     */
    private FormNode rootSection;
    /**
     * These four fields repeat the FormNode fields of the same names, set here for the template as
     * a whole.
     */
    private List<AppCustomListOption> options;
    private List<String> values;
    private String defaultValue;
    private boolean required;

    @Override
    public FormTemplateRef toRef() {
        return FormTemplateRef.of(this);
    }
}
