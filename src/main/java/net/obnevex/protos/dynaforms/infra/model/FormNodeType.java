package net.obnevex.protos.dynaforms.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * What a form node is: a section holding other nodes, or a field of one kind.
 */
@TypeScriptModel("DynaForms")
public enum FormNodeType {
    SECTION,
    TEXT,
    NUMBER,
    DATE,
    SINGLE_CHOICE,
    MULTIPLE_CHOICE,
}
