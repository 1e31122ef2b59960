/*
 * Combines the name, names, trace and tenant contracts into one entity type.
 */
package net.obnevex.protos.core.infra.decorator;

@TypeScriptModel("Core")
public interface WithEntityInfo extends WithName, WithNames, WithTrace, WithTenant {

}
