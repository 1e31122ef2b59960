/*
 * Spring component hooked to the Files module start, holding the module and data services by
 * injection; its run() body is empty, so running it reads and writes nothing.
 */
package net.obnevex.protos.files.service.impl.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Registered to run when the Files module starts, alongside the default data service.
 */
@Component
@AppModuleStarted(module = "Files")
public class FsFilesModuleUpgradeDataService implements Runnable {

    /**
     * Injected lazily, so building this bean does not force the Files module to be created first.
     */
    @Autowired
    @Lazy
    private FsFilesModule module;

    @Lazy
    @Autowired
    private AppCoreModule coreModule;
    @Autowired
    private AppImportService importService;

    @Autowired
    private DefaultFsFileInfosService defaultFsFileInfosService;

    /**
     * The start hook returns at once, with no effect on drives, classifiers or config.
     */
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        // Gives only the simple name, "FsFilesModuleUpgradeDataService", without the package.
        return this.getClass().getSimpleName();
    }

}
