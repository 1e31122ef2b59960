/*
 * Spring component that maps classifier type names to definitions and processors for its two
 * types, "pattern" and "default". The SUPPORTED set, the definition switch and the processor
 * switch list the same names, and an unknown type yields null from both lookups. Each processor
 * receives the drive and classifier along with the injected file-info service and repository.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class DefaultFsClassifierFactory implements FsClassifierFactory {
    /**
     * Wrapped unmodifiable so callers of getSupportedClassifierTypes cannot change the supported
     * types.
     */
    private static final Set<String> SUPPORTED = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("pattern","default"))
    );

    @Autowired
    @Lazy
    private DefaultFsFileInfosService filesService;
    @Autowired
    private FsFileInfoRepo filesRepo;

    @Override
    public Set<String> getSupportedClassifierTypes() {
        return SUPPORTED;
    }

    @Override
    public FsClassifierDefinition getClassifierDefinition(String type) {
        // A null type throws NullPointerException from the String switch instead of returning
        // null.
        switch (type) {
            case "pattern": {
                return new DefaultFsClassifierDefinition(type, true);
            }
            case "default": {
                return new DefaultFsClassifierDefinition(type, false);
            }
        }
        return null;
    }

    @Override
    public FsClassifierProcessor createClassifier(FsDriveRef drive,FsClassifier classifier) {
        switch (classifier.getType()){
            case "pattern":{
                return new PatternClassifierProcessor(drive,classifier, filesService, filesRepo);
            }
            case "default": {
                return new DefaultClassifierProcessor(drive,classifier, filesService, filesRepo);
            }
        }
        return null;
    }
}
