/*
 * Abstract tree entity base that adds no members, tagged TypeScriptModel "Core".
 */
package net.obnevex.protos.core.infra.entity;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public abstract class AppTreeNameEntity extends AppTreeEntity {
}
