/*
 * Provider hook that maps one AppContent to an NScoredRunnable; implementations supply the sharing
 * behaviour.
 */
package net.obnevex.protos.extensions.share.service.spi;

import net.obnevex.nuts.concurrent.NScoredRunnable;
import net.obnevex.protos.extensions.share.infra.AppContent;

public interface AppShareContentSPI {
    NScoredRunnable shareContent(AppContent inf);
}
