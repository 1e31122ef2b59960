/*
 * Joins entity info and hierarchy access into one interface that adds no members.
 */
package net.obnevex.protos.core.infra.decorator;

@TypeScriptModel("Core")
public interface WithTreeEntityInfo extends WithEntityInfo, WithHierarchy {
}
