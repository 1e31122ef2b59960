/*
 * Fixed set of civil status values, exported to the Identities TypeScript model as an app enum.
 */
package net.obnevex.protos.identities.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Identities")
@AppEnum
public enum AppCivilStatusType {
    SINGLE,
    MARRIED,
    DIVORCED,
    WIDOWED,
    UNION,
}
