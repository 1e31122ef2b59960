/*
 * Before a file info is added or updated, replaces a null entries array with an empty one.
 */
package net.obnevex.protos.files.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.FsFileEntry;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Files", types = {
        FsFileInfo.class
})
@Component
public class FsFileInfoInterceptor {
    @Autowired
    @Lazy
    private FsFilesModule files;
    @Autowired
    @Lazy
    private DefaultFsFileInfosService defaultFsFileInfosService;


    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onAfterAny(AppInterceptorEvent event) {
        FsFileInfo value = event.getUserValue();
        // Only null is replaced, and any array that is given, empty or not, passes through
        // unchanged. From here getEntries returns an array, which matters to code that copies it
        // with Arrays.asList, such as classifyFile, because a null array would throw there.
        if (value.getEntries() == null) {
            value.setEntries(new FsFileEntry[0]);
        }
    }
}
