/*
 * Marks an empty class as the business component of the Grc module.
 */
package net.obnevex.protos.modules.grc.service.impl.business;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Grc")
@AppBusiness
public class GrcBusiness {
}
