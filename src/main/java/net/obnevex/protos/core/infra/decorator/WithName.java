/*
 * Extends WithId with three name getters. The id accessors repeat WithId's signatures, so one pair
 * of implementations satisfies both interfaces.
 */
package net.obnevex.protos.core.infra.decorator;

@TypeScriptModel("Core")
public interface WithName extends WithId {

    @Override
    public void setId(String id);

    @Override
    public String getId();

    String getName();

    String getShortName();

    String getLongName();
}
