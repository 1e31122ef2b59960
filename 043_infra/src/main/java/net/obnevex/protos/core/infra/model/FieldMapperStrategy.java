package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Which fields a type mapper takes into account on the source or target side. ANY takes every
 * field.
 */
@TypeScriptModel("Core")
public enum FieldMapperStrategy {
    ANY,
}
