/*
 * Seeds the Files module's base data when run: it ensures drives named Main and Internal, records
 * Main as the module config's default drive when none is set, then gives every listed drive a root
 * classifier named Main. Each step finds before it creates or checks before it writes, so a second
 * run adds nothing new.
 */
package net.obnevex.protos.files.service.impl.data;

import java.util.Objects;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.decorator.AppCustomPermission;
import net.obnevex.protos.core.infra.decorator.AppCustomPermissions;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.util.ChangeTracker;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.model.FsFilesConfigModel;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Files")
@AppCustomPermissions({
        @AppCustomPermission(mode = AppUserPermissionMode.READ_WRITE, type = AppUserPermissionType.UPDATE, value = "PrivateFilesExplorer"),
        @AppCustomPermission(mode = AppUserPermissionMode.READ_WRITE, type = AppUserPermissionType.READ, value = "FilesExplorer"),
        @AppCustomPermission(mode = AppUserPermissionMode.ADMIN, type = AppUserPermissionType.UPDATE, value = "RootFilesExplorer"),
})
public class FsFileDefaultDataService implements Runnable {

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

    @Override
    public void run() {
        // get() yields the drive whether it was just created or found; Main comes first because
        // its ref feeds the config below.
        FsDrive defaultDrive = module.findOrCreateDrive("Main").get();
        FsFilesConfigModel cnf = module.findModuleConfig();
        // Written only when the config is missing or has no default drive, so an earlier choice is
        // kept.
        if (cnf == null || cnf.getDefaultDrive() == null) {
            if (cnf == null) {
                cnf = new FsFilesConfigModel();
            }
            cnf.setDefaultDrive(defaultDrive.toRef());
            module.updateModuleConfig(cnf);
        }
        module.findOrCreateDrive("Internal").get();


        for (FsDrive d : module.findDrivesByQuery(new FsDriveQuery())) {
            // Type default is only applied on creation; an existing classifier keeps its type
            // until the check below.
            NCreated<FsClassifier> c = module.findOrCreateClassifier("Main", d.toRef(), "default");
            FsClassifier cc = c.get();
            if (Objects.equals(cc.getPattern(), "") || Objects.equals(cc.getType(), "default")) {
                // The tracker's set returns the new value and notes whether it differed, so
                // updateClassifier runs only on a real change: pattern null with type default
                // becomes pattern "" and one write, while pattern "" with type default writes
                // nothing.
                ChangeTracker t = new ChangeTracker();
                cc.setPattern(t.set(cc.getPattern(), ""));
                cc.setType(t.set(cc.getType(), "default"));
                if (t.isSomeChanges()) {
                    module.updateClassifier(cc);
                }
            }
        }


    }

    private void fsck() {
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

}
