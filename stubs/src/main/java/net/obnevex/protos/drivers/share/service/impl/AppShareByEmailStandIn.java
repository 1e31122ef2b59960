// Stand-in for the e-mail sender: the mail server can't be had, so the "email" medium of the share
// module is received here, on this machine, into an outbox held in memory. Nothing leaves the machine.
package net.obnevex.protos.drivers.share.service.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.concurrent.NScoredRunnable;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.extensions.share.infra.AppContent;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentSPI;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class AppShareByEmailStandIn implements AppShareContentSPI {
    private final List<AppContent> outbox = new CopyOnWriteArrayList<>();

    /**
     * The e-mails received so far, oldest first.
     */
    public List<AppContent> outbox() {
        return outbox;
    }

    @Override
    public NScoredRunnable shareContent(AppContent content) {
        if ("email".equalsIgnoreCase(content.getMediumType())) {
            return NScoredRunnable.of(10, () -> {
                outbox.add(content);
                log.info("email kept on this machine : {}", content.getSubject());
            });
        }
        return NScoredRunnable.ofInvalid(() -> NMsg.ofMissingValue("Share of Type " + content.getMediumType()));
    }
}
