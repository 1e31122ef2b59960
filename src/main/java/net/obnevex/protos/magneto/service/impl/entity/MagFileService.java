/*
 * Registers, looks up, replaces and removes .glb files in the files module, each keyed by the path
 * "/" + name + ".glb". Every public method first runs checkFileName, so a name that resolves
 * outside the base folder throws before any disk or module call. Adding and updating read the
 * content from the "magneto" workspace folder on disk. Getting, deleting and updating locate the
 * stored file only through FsFilesModule, by path.
 */
package net.obnevex.protos.magneto.service.impl.entity;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.service.impl.io.FsResourceFromFile;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.infra.model.RemoveFilesRequest;
import net.obnevex.protos.modules.files.infra.model.UpdateFileRequest;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MagFileService {
    @Autowired
    FsFilesModule fileService;

    /**
     * Resolves the name plus ".glb" under a relative "files" base, with backslashes turned into
     * slashes, and then normalizes it. For example, "../x" becomes "files/../x.glb", which
     * normalizes to "x.glb", so startsWith("files") is false and the method throws
     * IllegalArgumentException.
     */
    private static void checkFileName(String fileName) {
        Path base = Paths.get("files");
        Path target = base.resolve((fileName + ".glb").replace('\\', '/')).normalize();
        if (!target.startsWith(base)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
    }

    public FsFile add3DObject(String fileName){
        checkFileName(fileName);
        // The disk file and the module path below use the same name plus ".glb", but the stored
        // path is always rooted at "/" regardless of the workspace folder.
        File file = new File(App.getBootConfig().getWorkspaceFolder("magneto"), fileName + ".glb");
        System.out.println("file name : " + file.exists());
        FsResourceFromFile fsResource = new FsResourceFromFile(file,file.getName());
        AddFileWithContentRequest contentRequest = new AddFileWithContentRequest();
        contentRequest.setPath("/" + fileName + ".glb");
        contentRequest.setContent(fsResource);

        // Returns whatever FsFile record the files module builds for the new path.
        return fileService.addFile(contentRequest);
    }
    public FsFile get3DObject(String fileName){
        checkFileName(fileName);
        FsPath path = new FsPath();
        path.setPath("/" + fileName + ".glb");
        // The lookup result is unwrapped with get(), so this call relies on a file already
        // existing at that path.
        return fileService.findFileByPath(path).get();
    }
    public int delete3DObject(String fileName){
        checkFileName(fileName);
        FsPath paths[] = new FsPath[1]; // always 1 element
        FsPath path = new FsPath();
        path.setPath("/" + fileName + ".glb");
        paths[0] = path;
        RemoveFilesRequest removeRequest = new RemoveFilesRequest();
        removeRequest.setFiles(paths);
        // Returns the int result of removeFiles unchanged.
        return fileService.removeFiles(removeRequest);
    }
    public FsFile update3DObject(String fileName){
        checkFileName(fileName);
        File file = new File(App.getBootConfig().getWorkspaceFolder("magneto"), fileName + ".glb");
        System.out.println("file name" + file.getName());
        FsResourceFromFile fsResource = new FsResourceFromFile(file,file.getName());
        UpdateFileRequest updateRequest = new UpdateFileRequest();
        FsPath path = new FsPath();
        path.setPath("/" + fileName + ".glb");
        // The existing record is looked up first because the update request carries that record,
        // while the new disk content is passed to updateFile separately.
        FsFile fsFile = fileService.findFileByPath(path).get();
        updateRequest.setFile(fsFile);

        return fileService.updateFile(updateRequest,fsResource);
    }
}
