/*
 * Marker interface with no methods, implemented by the selector data classes.
 */
package net.obnevex.protos.core.infra.entity.query;

public interface SelectorData {

}
