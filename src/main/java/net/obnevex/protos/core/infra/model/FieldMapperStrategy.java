package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Which fields a type mapper takes into account on the source or target side. ANY takes every
 * field; NON_BLANK on the source side leaves out the fields whose value is blank.
 */
@TypeScriptModel("Core")
public enum FieldMapperStrategy {
    ANY,
    NON_BLANK,
}
