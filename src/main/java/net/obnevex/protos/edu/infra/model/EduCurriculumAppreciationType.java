/*
 * Ordered appreciation levels; declaration order fixes each constant's ordinal() and compareTo
 * order, so reordering changes both.
 */
package net.obnevex.protos.edu.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Edu")
@AppEnum
public enum EduCurriculumAppreciationType {
    SATISFACTORY,
    GOOD,
    VERY_GOOD,
    EXCELLENT,
    HONORABLE
}
