/*
 * Holds the module name that the product entities pass to their persistence and TypeScript model
 * annotations.
 */
package net.obnevex.protos.modules.products.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class InvrProductsModuleId {
    public static final String NAME = "Products";

    private InvrProductsModuleId() {
    }
}
