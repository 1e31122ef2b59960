/*
 * Marker interface with no members.
 */
package net.obnevex.protos.core.infra.model.mapper;

public interface TypeMapperTraversedTree {
}
