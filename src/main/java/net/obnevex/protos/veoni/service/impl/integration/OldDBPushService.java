/*
 * An empty class whose only content is the ForModule annotation naming FleetViewManager.
 */
package net.obnevex.protos.veoni.service.impl.integration;

import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("FleetViewManager")
public class OldDBPushService {
}
