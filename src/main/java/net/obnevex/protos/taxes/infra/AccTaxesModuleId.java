/*
 * Holds the module name string that the taxes module's annotations all refer to.
 */
package net.obnevex.protos.taxes.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class AccTaxesModuleId {
    private AccTaxesModuleId(){
    }
    public static final String NAME="Taxes";
}
