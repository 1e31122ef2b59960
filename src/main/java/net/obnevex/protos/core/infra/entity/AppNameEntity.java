/*
 * Abstract entity base with no members of its own, tagged TypeScriptModel "Core".
 */
package net.obnevex.protos.core.infra.entity;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public abstract class AppNameEntity extends AppEntity {
}
