/*
 * Three category constants, with KNOWLEDGE at ordinal 0 and ATTITUDE at 2. Reordering them changes
 * the ordinals.
 */
package net.obnevex.protos.edu.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Edu")
@AppEnum
public enum EduCompetencyCategoryType {
    KNOWLEDGE,
    SKILL,
    ATTITUDE,
}
