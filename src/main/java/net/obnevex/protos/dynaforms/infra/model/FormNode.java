package net.obnevex.protos.dynaforms.infra.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.customtypes.infra.model.AppCustomListOption;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;

/**
 * One node of a form: a section and its children, or a field with its options and values.
 */
@TypeScriptModel("DynaForms")
@Data
@NoArgsConstructor
public class FormNode {
    private String id;
    private String name;
    private FormNodeType formNodeType;
    private List<FormNode> children = new ArrayList<>();
    private String stringValue;
    private String index;
    private List<AppCustomListOption> options = new ArrayList<>();
    private AppCustomListTypeRef optionsListType;
    private List<String> values;
    private String defaultValue;
    private boolean required;
}
