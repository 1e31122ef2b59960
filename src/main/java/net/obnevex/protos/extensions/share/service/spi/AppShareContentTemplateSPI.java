/*
 * Provider hook that maps one AppContentTemplate to an NScoredRunnable, the same signature as the
 * module's template-sharing call.
 */
package net.obnevex.protos.extensions.share.service.spi;

import net.obnevex.nuts.concurrent.NScoredRunnable;
import net.obnevex.protos.extensions.share.infra.AppContentTemplate;

public interface AppShareContentTemplateSPI {
    NScoredRunnable shareContentTemplate(AppContentTemplate inf);
}
