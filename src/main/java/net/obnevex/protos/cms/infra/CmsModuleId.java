/*
 * Supplies the module name constant that the Cms entity, model, query and ref annotations
 * reference.
 */
package net.obnevex.protos.cms.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class CmsModuleId {
    public final static String NAME = "Cms";
    private  CmsModuleId() {
    }
}
