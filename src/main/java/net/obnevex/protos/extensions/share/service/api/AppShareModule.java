/*
 * Public sharing contract: callers send an email described by a builder, share a content template,
 * or share a content DTO.
 */
package net.obnevex.protos.extensions.share.service.api;

import net.obnevex.nuts.concurrent.NScoredRunnable;
import net.obnevex.protos.extensions.share.infra.AppContentDto;
import net.obnevex.protos.extensions.share.infra.AppContentTemplate;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;

public interface AppShareModule {

    void sendEmail(AppEmailBuilder emailBuilder);
    /**
     * Unlike the two void operations, this one hands back an NScoredRunnable.
     */
    NScoredRunnable shareContentTemplate(AppContentTemplate contentTemplate);
    void customShareContent(AppContentDto v);

}
