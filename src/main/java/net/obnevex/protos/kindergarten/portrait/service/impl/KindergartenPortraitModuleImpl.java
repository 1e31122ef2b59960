/*
 * Registers KindergartenPortrait as a MAIN-type application module through the annotation on an
 * empty implementation of its interface.
 */
package net.obnevex.protos.kindergarten.portrait.service.impl;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.kindergarten.portrait.service.api.KindergartenPortraitModule;

@AppModule(name = "KindergartenPortrait", moduleType = AppModuleType.MAIN)
public class KindergartenPortraitModuleImpl implements KindergartenPortraitModule {
}
