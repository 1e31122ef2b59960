package net.obnevex.protos.files.service.impl.entity.store.props;

import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;

/**
 * Each instance is bound to one drive and one classifier. prepareFile is meant to run before
 * classifyFile.
 */
public interface FsClassifierProcessor {
    FsClassifierRef getId();
    /**
     * prepares the file's entries before classification.
     */
    void prepareFile(FsFileInfo file);

    /**
     * updates the file's entries according to the classifier's rules.
     */
    void classifyFile(FsFileInfo file);
}
