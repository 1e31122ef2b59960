/*
 * Cleans a list of attachments in place and decides which one is the main attachment. Entries
 * without a file are dropped, and blank ids, dates and names are filled in. One main attachment is
 * then picked among the flagged ones, or else the first entry is used. That attachment is
 * returned, or null when the list ends up empty.
 */
package net.obnevex.protos.attachments.service.api;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.attachments.infra.model.FsAttachment;
import net.obnevex.protos.core.service.utils.AppUtils;

public class AppAttachmentUtils {
    public static FsAttachment revalidateAttachments(List<FsAttachment> attachments, Instant now) {
        // The list must be mutable. Null entries and those with a blank file are removed before
        // any field is read.
        attachments.removeIf(x -> x == null || NBlankable.isBlank(x.getFile()));
        FsAttachment m = null;
        for (FsAttachment a : attachments) {
            if (NBlankable.isBlank(a.getId())) {
                a.setId(UUID.randomUUID().toString());
            }
            if (a.getDate() == null) {
                a.setDate(now);
            }
            if (NBlankable.isBlank(a.getName())) {
                String f = AppUtils.getFileName(a.getFile());
                if (f == null) {
                    if (a.getType() != null && !NBlankable.isBlank(a.getType().getName())) {
                        f = a.getType().getName().trim();
                    } else {
                        f = "no-name";
                    }
                }
                a.setName(f);
            }
            if (a.isMain()) {
                if (m == null) {
                    m = a;
                } else {
                    if (a.getDate() != null && m.getDate() != null) {
                        // Among several flagged main, only a strictly later date replaces the
                        // current pick, so ties keep the first one met.
                        if (a.getDate().compareTo(m.getDate()) > 0) {
                            m = a;
                        }
                    }
                }
            }
        }
        if (m == null) {
            for (FsAttachment a : attachments) {
                a.setMain(true);
                m = a;
                break;
            }
        }
        for (FsAttachment a : attachments) {
            // Clears the flag everywhere else, leaving only entries with the chosen id marked
            // main.
            a.setMain(Objects.equals(a.getId(), m==null?null:m.getId()));
        }
        return m;
    }
}
