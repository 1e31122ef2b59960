/*
 * On a successful login by a user allowed the Files module, builds that user's home on the "Main"
 * drive. It creates a home folder under /Users with "Mes Documents" and "Partages" inside it. Each
 * user group gets a folder under /UserGroups, linked into "Partages". Finally, a drive named after
 * the home path gets its root linked to the home folder. The home folder is created first because
 * its drive and classifier are reused as link targets.
 */
package net.obnevex.protos.files.service.impl.interceptor;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppUserConnexionInterceptor;
import net.obnevex.protos.modules.files.infra.model.AddFileLinkRequest;
import net.obnevex.protos.modules.files.infra.model.AddFolderRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class PrepareHomeAppUserConnexionInterceptor implements AppUserConnexionInterceptor {

    @Autowired
    @Lazy
    private FsFilesModule files;

    @Autowired
    @Lazy
    private AppCoreModule core;

    public void onUserLoginSuccessful(AppUserData userData, AppPrincipal user) {
        // Users without access to the Files module get nothing created.
        if (!core.isUserAllowedModule("Files")) {
            return;
        }
        // Group memberships come from AppPrincipal.of(), while the paths use the user argument's
        // name.
        AppPrincipal principal = AppPrincipal.of();
        FsDriveRef defaultDrive = files.findOrCreateDrive("Main").get().toRef();
        // For user name "u1" the paths are /Users/u1, /Users/u1/Partages and /Users/u1/Mes
        // Documents.
        String myHomePath = "/Users/" + user.getUserName();
        String sharedWithMePath = myHomePath + "/Partages";
        String myDocumentsPath = myHomePath + "/Mes Documents";

        FsFile userHome = files.addFolder(new AddFolderRequest()
                .setDrive(defaultDrive)
                .setPath(myHomePath)
        ).get();

        files.addFolder(new AddFolderRequest()
                .setDrive(defaultDrive)
                .setPath(myDocumentsPath)
        ).get();

        files.addFolder(new AddFolderRequest()
                .setDrive(defaultDrive)
                .setPath(sharedWithMePath)
        ).get();

        for (AppUserGroupRef userGroup : principal.getUserGroups()) {
            FsFile userGroupFile = files.addFolder(new AddFolderRequest()
                    .setDrive(defaultDrive)
                    .setPath("/UserGroups/" + userGroup.getName())
            ).get();
            // Each group folder appears at Partages/<group name>, for example
            // /Users/u1/Partages/g1, and IGNORE is the action requested when the target already
            // exists.
            files.addFileLink(new AddFileLinkRequest()
                    .setSourceDrive(userGroupFile.getDrive())
                    .setSourceClassifier(userGroupFile.getClassifier())
                    .setSourcePath(userGroupFile.getFullPath())
                    .setTargetDrive(userHome.getDrive())
                    .setTargetClassifier(userHome.getClassifier())
                    .setTargetPath(sharedWithMePath+"/"+userGroup.getName())
                    .setWhenExists(ExistingAction.IGNORE)
            );
        }

        // The per-user drive is named with the full home path, and its root "/" is linked to the
        // home folder; this link sets no target classifier.
        FsDriveRef userHomeDrive = files.findOrCreateDrive("/Users/" + user.getUserName()).get().toRef();
        files.addFileLink(new AddFileLinkRequest()
                .setSourceDrive(userHome.getDrive())
                .setSourceClassifier(userHome.getClassifier())
                .setSourcePath(userHome.getFullPath())
                .setTargetDrive(userHomeDrive)
                .setTargetPath("/")
                .setWhenExists(ExistingAction.IGNORE)
        );
    }

}
