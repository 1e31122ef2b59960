/*
 * Exposes the Share extension module as a Spring service whose methods Lombok generates from two
 * delegate fields: the email business bean and the content-template SPI. Each call to this module
 * is forwarded to whichever of them declares that method.
 */
package net.obnevex.protos.drivers.share.service.impl;

import lombok.experimental.Delegate;

import net.obnevex.protos.core.infra.decorator.AppExtensionModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.drivers.share.service.impl.business.AppEmailBusiness;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentTemplateSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@AppExtensionModule(name = "Share")
@PulledUp
public class AppShareModuleImpl implements AppShareModule {
    /**
     * Lazy injection puts a proxy here that looks up the real bean on its first call rather than
     * when the service is built.
     */
    @Autowired
    @Lazy
    @Delegate
    private AppEmailBusiness emailService;

    @Autowired
    @Lazy
    @Delegate
    private AppShareContentTemplateSPI shareContentService;

}
