/*
 * Base contract for objects with a string id; WithName and the interfaces built on it extend it.
 */
package net.obnevex.protos.core.infra.decorator;

@TypeScriptModel("Core")
public interface WithId {

    void setId(String id);
    String getId();
}
