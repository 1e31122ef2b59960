/*
 * Cleans a list of attachments in place and chooses its one main attachment, returning it, or null
 * when no usable entry remains. Entries are filtered first, then dated and named, while the main
 * candidate is tracked. Afterwards every other entry loses its main flag.
 */
package net.obnevex.protos.modules.attachments.service.api;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.service.utils.AppUtils;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;

public class AppAttachmentUtils {
    public static FsAttachment revalidateAttachments(List<FsAttachment> attachments, Instant now) {

        // Drops null entries and entries with a blank file first, so the loops below need no null
        // checks; the list must be mutable.
        attachments.removeIf(x -> x == null || NBlankable.isBlank(x.getFile()));
        FsAttachment m = null;
        for (FsAttachment a : attachments) {
            if (a.getDate() == null) {
                a.setDate(now);
            }
            // Name fallback order: file name taken from the path, then the trimmed type name, then
            // "no-name".
            if (NBlankable.isBlank(a.getName())) {
                String f = AppUtils.getFileName(a.getFile());
                if (f==null){
                    if (a.getType()!=null && !NBlankable.isBlank(a.getType().getName())){
                        f= a.getType().getName().trim();
                    }else{
                        f="no-name";
                    }
                }
                a.setName(f);
            }
            if (a.isMain()) {
                if (m == null) {
                    m = a;
                }else{
                    // Among several entries flagged main, the latest date wins; on equal dates the
                    // earlier entry in list order stays.
                    if(a.getDate()!=null && m.getDate()!=null){
                        if(a.getDate().compareTo(m.getDate())>0){
                            m=a;
                        }
                    }
                }
            }
        }
        // When no entry was flagged main, the first remaining entry is promoted; an empty list
        // leaves the result null.
        if(m==null){
            Iterator<FsAttachment> iterator = attachments.iterator();
            if(iterator.hasNext()){
                FsAttachment a = iterator.next();
                a.setMain(true);
                m=a;
            }
        }
        // Clearing the flag on all others leaves a single main entry.
        for (FsAttachment a : attachments) {
            if (a != m && a.isMain()) {
                a.setMain(false);
            }
        }
        return m;
    }
}
