/*
 * Builds the files-module Spring beans: a filesystem content manager, the content settings it
 * uses, and the document manager that combines it with the drive, classifier and module-config
 * services. Settings are read under the "protos.files" prefix through an Env view. contentManager
 * collects storage volumes from property groups and falls back to one default volume. It resolves
 * placeholders and relative paths against workspace folders, then passes everything to
 * FileSystemDigestFsFileContentManager.
 */
package net.obnevex.protos.modules.files.service.impl.entity;

import net.obnevex.protos.files.service.impl.entity.DefaultDocumentManagerConfigurationEnv;
import net.obnevex.protos.files.service.impl.entity.DefaultFsContentConfig;
import net.obnevex.protos.files.service.impl.entity.FsClassifierService;
import net.obnevex.protos.files.service.impl.entity.FsDriveService;
import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NMemorySize;
import net.obnevex.nuts.util.NMemoryUnit;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.modules.files.service.api.FsContentConfig;
import net.obnevex.protos.modules.files.service.api.FsFileContentManager;
import net.obnevex.protos.files.service.impl.entity.store.content.filesystem.FileSystemDigestFsFileContentManager;
import net.obnevex.protos.files.service.impl.entity.store.content.filesystem.FsStoreVolume;
import net.obnevex.protos.files.service.impl.entity.store.content.filesystem.FsStoreVolumeSelectStrategyFactory;
import net.obnevex.protos.modules.files.service.impl.util.CompressionHelper;
import net.obnevex.protos.modules.files.service.impl.util.FsFilePropertyUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.Environment;

@Configuration
@DependsOn({"nutsWorkspace"})
@Order(value = 5)
public class FsFileManagerConfiguration {
    private static final Logger LOG = LoggerFactory.getLogger(FsFileManagerConfiguration.class);
    // Injected as lazy proxies, so each service is resolved on first use rather than when this
    // configuration is created.
    @Autowired
    @Lazy
    private FsDriveService driveService;
    @Autowired
    @Lazy
    private FsClassifierService classifierService;
    @Autowired
    @Lazy
    private FsFilesConfigModuleService configService;
    @Autowired
    private Environment springEnv;

    @Bean
    public FsFileContentManager contentManager() {
        Env env = new DefaultDocumentManagerConfigurationEnv("protos.files", springEnv);
        String contentProperty = env.getProperty("content");
        // An unset or blank value selects the filesystem store. The trimmed value keeps its case
        // because it also goes into property keys and folder names; only the lowercase copy
        // chooses the switch branch.
        if (NBlankable.isBlank(contentProperty)) {
            contentProperty = "fs";
        } else {
            contentProperty = contentProperty.trim();
        }
        String contentPropertyLower = contentProperty.toLowerCase();

        switch (contentPropertyLower) {
            case "fs":
            case "filesystem":
            case "folder": {
                List<FsStoreVolume> volumes = new ArrayList<>();
                // Gaps in volume numbering are tolerated only up to index 16. Example: with
                // volumes at 0, 3 and 20, indexes 0 and 3 are found and 1 to 16 are skipped. Index
                // 17 is then missing with i > 16, so the loop stops and 20 is never read.
                for (int i = 0; i < 1024; i++) {
                    String id = "content." + contentProperty + ".volume";
                    boolean found = false;
                    // Index 0 also accepts an unnumbered group, which wins; indexed group 0 is
                    // tried only when the unnumbered one yields no volume.
                    if (i == 0) {
                        FsStoreVolume volume = createVolume(env.subEnv(id), contentProperty);
                        if (volume != null) {
                            volumes.add(volume);
                            found = true;
                        } else {
                            volume = createVolume(env.subEnv(id, i), contentProperty);
                            if (volume != null) {
                                volumes.add(volume);
                                found = true;
                            }
                        }
                    } else {
                        FsStoreVolume volume = createVolume(env.subEnv(id, i), contentProperty);
                        if (volume != null) {
                            volumes.add(volume);
                            found = true;
                        }

                    }
                    if (!found) {
                        if (i > 16) {
                            // no more volumes
                            break;
                        }
                    }
                }
                // With no configured volume, one default is added: id "volume", weight 1, size 0.
                // For content "fs" its path is <store workspace folder>/fs/volume.
                if (volumes.isEmpty()) {

                    volumes.add(
                            new FsStoreVolume("volume",
                                    Paths.get(createVolumePath(env, contentProperty, "", "volume")),
                                    1, 0));
                }
                // If the value is still relative after substitution (the default "temp" included),
                // it is replaced by <temp workspace folder>/<content>, not joined to it.
                String fsTemp = env.getProperty("content." + contentProperty + ".temp");
                if (NBlankable.isBlank(fsTemp)) {
                    fsTemp = "temp";
                }
                fsTemp = prepareStr(env, fsTemp);
                if(!new File(fsTemp).isAbsolute()){
                    fsTemp=App.getBootConfig().getWorkspaceFolder("temp")+"/"+contentProperty;
                }
                LOG.info("initializing filesystem content manager with {} volume(s)", volumes.size());
                for (FsStoreVolume volume : volumes) {
                    LOG.info("\t {}", volume);
                }
                // Spring's @Configuration proxy routes contentConfig() to the existing bean
                // instead of building a second instance.
                return new FileSystemDigestFsFileContentManager(
                        volumes.toArray(new FsStoreVolume[0]),
                        Paths.get(fsTemp),
                        contentConfig(),
                        FsStoreVolumeSelectStrategyFactory.create(env.subEnv("content.volumeStrategy"))
                );
            }
        }
        // Any content value other than fs, filesystem or folder (in any case) makes bean creation
        // fail.
        throw new IllegalArgumentException("unsupported");
    }

    // Each variable name is looked up in the module env first, then in JVM system properties. A
    // name found in neither throws, which stops startup.
    public String prepareStr(Env env, String str) {
        return NMsg.ofV(str, x -> {
            String z = env.getProperty(x);
            if (z != null) {
                return z;
            }
            z = System.getProperty(x);
            if (z != null) {
                return z;
            }
            throw new IllegalArgumentException("not found ${" + x + "}");
        }).toString();
    }

    // Example: volume id "v1" with no path, under content "fs", resolves to <store workspace
    // folder>/fs/v1. An absolute path is returned after substitution only.
    public String createVolumePath(Env env, String contentProperty, String fsRoot, String volumeId) {
        if (NBlankable.isBlank(fsRoot)) {
            fsRoot = volumeId;
        }
        fsRoot=prepareStr(env,fsRoot);
        if(!new File(fsRoot).isAbsolute()){
            return App.getBootConfig().getWorkspaceFolder("store")+"/"+contentProperty+"/"+fsRoot;
        }
        return fsRoot;
    }

    // The group's own value (the empty key) is the volume id. A blank id returns null, which is
    // how the scan in contentManager detects a missing group.
    public FsStoreVolume createVolume(Env env, String contentProperty) {
        String id = env.getProperty("");
        if (NBlankable.isBlank(id)) {
            return null;
        }
        String enabledString = env.getProperty("enabled");
        // Missing or non-boolean text leaves enabled true, so only an explicit false disables the
        // volume.
        NLiteral enabledValue = NLiteral.of(enabledString);
        boolean enabled = enabledValue.asBoolean().isEmpty() ? true : enabledValue.asBoolean().get();
        if(!enabled){
            return null;
        }
        String fsRoot = createVolumePath(env,contentProperty,env.getProperty("path"), id);
        String weightString = env.getProperty("weight");
        String maxString = env.getProperty("size");
        // weight defaults to 1, and non-numeric text makes parseDouble throw. size is parsed with
        // bytes as the default unit and becomes 0 when blank.
        double weight = 1;
        if (!NBlankable.isBlank(weightString)) {
            weight = Double.parseDouble(weightString.trim());
        }

        return new FsStoreVolume(
                id,
                Paths.get(fsRoot.trim()),
                weight,
                NMemorySize.parse(NBlankable.isBlank(maxString)?"0":maxString, NMemoryUnit.BYTE).get().asBytes()
        );
    }

    @Bean
    public FsContentConfig contentConfig() {
        Env env = new DefaultDocumentManagerConfigurationEnv("protos.files", springEnv);
        String enableCompression = env.getProperty("config.enableCompression");
        String digestAlgo = env.getProperty("config.digestAlgo");
        String compressionAlgo = env.getProperty("config.compressionAlgo");
        // Compression is on when the value is missing, blank or "true" in any case; any other text
        // turns it off.
        boolean enableCompressionValue = enableCompression == null || enableCompression.trim().isEmpty() || Boolean.parseBoolean(enableCompression.trim());
        // The log shows what the two validators return, while DefaultFsContentConfig receives the
        // raw property strings.
        LOG.info("initializing configuration: digestAlgo={} enableCompression={} compressionAlgo={}",
                FsFilePropertyUtils.validateDigestAlgo2(digestAlgo),
                enableCompressionValue,
                CompressionHelper.validateCompressionAlgo(compressionAlgo)
        );
        return new DefaultFsContentConfig(digestAlgo, enableCompressionValue, compressionAlgo);
    }

    @Bean
    public DefaultFsFileInfosService documentManager() {
        LOG.info("initializing document manager...");
        return new DefaultFsFileInfosService(contentManager(), driveService, classifierService,configService);
    }

    // Property view bound to a prefix. getProperty keys are relative to it, and subEnv narrows it
    // to a nested group; the indexed form is used for numbered volumes.
    public interface Env {
        String getId();

        String getProperty(String property);

        String getGlobalProperty(String property);

        Env subEnv(String property);

        Env subEnv(String property, int index);

        <T> T getBean(Class<T> type);
    }

}
