/*
 * Handles classifiers of type "default" for one drive. The constructor rejects any other type, and
 * getId exposes the classifier's reference. Both per-file hooks are empty, so files under this
 * classifier keep the entries they already have.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

import java.util.Objects;

import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;

public class DefaultClassifierProcessor implements FsClassifierProcessor {

    private FsClassifier classifier;
    private FsFileInfoRepo filesRepo;
    private FsDriveRef drive;

    public DefaultClassifierProcessor(FsDriveRef drive, FsClassifier classifierDef, DefaultFsFileInfosService propertiesManager, FsFileInfoRepo filesRepo) {
        classifier = classifierDef;
        this.drive = drive;
        // Objects.equals makes a null type fail this check with IllegalArgumentException rather
        // than a NullPointerException.
        if (!Objects.equals(classifier.getType(), "default")) {
            throw new IllegalArgumentException("expected default classifier");
        }
        this.filesRepo = filesRepo;

    }

    @Override
    public FsClassifierRef getId() {
        return classifier.toRef();
    }

    @Override
    public void prepareFile(FsFileInfo file) {

    }

    @Override
    public void classifyFile(FsFileInfo file) {

    }
}
