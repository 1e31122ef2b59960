/*
 * Gender values for a person; UNSPECIFIED is a value of its own, distinct from null.
 */
package net.obnevex.protos.identities.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Identities")
public enum AppGender {
    MALE,
    FEMALE,
    OTHER,
    UNSPECIFIED
}
