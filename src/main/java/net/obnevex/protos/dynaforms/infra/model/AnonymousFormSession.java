package net.obnevex.protos.dynaforms.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.dynaforms.infra.entity.FormTemplate;

/**
 * What an anonymous caller sees of a form session: its id, names and template.
 */
@TypeScriptModel("DynaForms")
@Data
public class AnonymousFormSession {
    private String id;
    private String name;
    private String longName;
    private FormTemplate formTemplate;
}
