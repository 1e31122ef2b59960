/*
 * Adds demo data to the Files module: on the Main drive it makes sure a root classifier named
 * ByCreationDate of type pattern exists and gives it a date-based path pattern.
 */
package net.obnevex.protos.files.service.impl.data;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "Files")
public class FsFileDemoDataService implements Runnable {

    @Autowired
    @Lazy
    private FsFilesModule module;

    @Autowired
    private AppImportService importService;

    @Override
    public void run() {
        FsDrive drive = module.findOrCreateDrive("Main").get();
        module.findClassifiersByQuery(new FsClassifierQuery().whereDrive().is(drive.toRef()));
        NCreated<FsClassifier> demo = module.findOrCreateClassifier("ByCreationDate", drive.toRef(), "pattern");
        // The pattern is set only when the classifier was just created, so a pattern changed later
        // is not overwritten on later runs.
        if (demo.isNew()) {
            // Placeholders build folders from the creation date's year, month and weekday, then
            // the creating user and the file extension.
            demo.get().setPattern("${year(creationDate)}/${monthShort(creationDate)}/${dayOfWeekShort(creationDate)}/${creationUser}/${extShort(name)}");
            module.updateClassifier(demo.get());
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

}
