/*
 * Empty class marked as the Autoist module's business component.
 */
package net.obnevex.protos.autoist.service.impl.business;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Autoist")
@AppBusiness
public class AutoistBusiness {
}
