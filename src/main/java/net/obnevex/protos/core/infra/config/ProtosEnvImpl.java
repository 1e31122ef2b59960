/*
 * Builds, caches and queries the ordered list of TSON configuration roots. roots() calls load()
 * once, which collects each classpath protos-defaults.tson (order 1), each classpath protos.tson
 * (order 2) and the workspace protos.tson (order 3), drops sources that failed to load and sorts
 * them. resolveAll() and resolve() walk the cached roots in that order, so matches from lower
 * orders come first.
 */
package net.obnevex.protos.core.infra.config;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.core.NSession;
import net.obnevex.protos.core.infra.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProtosEnvImpl implements ProtosEnv {
    private static final Logger LOG = LoggerFactory.getLogger(ProtosCascadeConfig.class);
    /**
     * Null until the first roots() call; because roots() is synchronized, concurrent first calls
     * load only once.
     */
    private List<ProtosEnvRoot> roots = null;

    @Autowired
    private NSession session;

    public ProtosEnvImpl() {
    }

    /**
     * Returns null rather than throwing on a null URL or a parse failure; load() later filters
     * these nulls out.
     */
    private ProtosEnvRoot loadProperties(URL url,int globalOrder) {
        if (url != null) {
            try {
                return new ProtosEnvRootImpl(url,globalOrder);
            } catch (Exception ex) {
                LOG.error("unable to load protos config url {}", url, ex);
            }
        }
        return null;
    }

    /**
     * Yields one element per matching classpath entry, so two jars each holding protos.tson give
     * two roots of equal global order; failed entries are added as null.
     */
    private List<ProtosEnvRoot> loadPropertiesFromClassPath(String classPath,int globalOrder) {
        List<ProtosEnvRoot> all = new ArrayList<>();
        // ClassLoader resource names take no leading slash.
        if (classPath.startsWith("/")) {
            classPath = classPath.substring(1);
        }
        LOG.info("[PROTOS] searching for classpath protos url {}", classPath);
        Enumeration<URL> r = null;
        try {
            r = Thread.currentThread().getContextClassLoader().getResources(classPath);
        } catch (IOException ex) {
            LOG.error("[PROTOS] unable to load protos config classpath {}", classPath);
        }
        if (r != null) {
            while (r.hasMoreElements()) {
                URL url = r.nextElement();
                LOG.info("[PROTOS] loading classpath protos url {}", url);
                all.add(loadProperties(url,globalOrder));
            }
        }
        return all;
    }

    /**
     * Unlike the URL overload, a null parsed document also yields null, and a missing file is only
     * logged.
     */
    private ProtosEnvRootImpl loadProperties(Path file, int globalOrder) {
        if (Files.isRegularFile(file)) {
            try {
                ProtosEnvRootImpl r=new ProtosEnvRootImpl(file.toUri().toURL(),globalOrder);
                if(r.tson()==null){
                    return null;
                }
                LOG.info("[PROTOS] searching for local config file {}. loaded", file);
                return r;
            } catch (IOException e) {
                LOG.error("[PROTOS] searching for local config file {}. error loading {}", file, e);
            }
        } else {
            LOG.info("[PROTOS] searching for local config file {}. NOT FOUND!", file);
        }
        return null;
    }

    private Path getWorkspaceProperties() {
        Path path = Paths.get(App.getBootConfig().getWorkspaceConfig());
        path = path.resolve("protos.tson");
        return path;
    }

    @Override
    public synchronized List<ProtosEnvRoot> roots() {
        if (roots == null) {
            boolean applicationProps = true;
            boolean workspaceProps = true;
            roots=load(applicationProps, workspaceProps);
        }
        return roots;
    }

    /**
     * Builds a fresh list on each call and leaves the cached roots field untouched.
     */
    public synchronized List<ProtosEnvRoot> load(boolean applicationProps, boolean workspaceProps) {
        List<ProtosEnvRoot> allProperties = new ArrayList<>();
        if (applicationProps) {
            allProperties.addAll(loadPropertiesFromClassPath("protos-defaults.tson",1));
            allProperties.addAll(loadPropertiesFromClassPath("protos.tson",2));
        }
        if (workspaceProps) {
            allProperties.add(loadProperties(getWorkspaceProperties(),3));
        }
        allProperties.removeIf(Objects::isNull);
        // The casts hold because every element is built here as ProtosEnvRootImpl. localOrder
        // stays 0 unless set, and List.sort is stable, giving for example defaults(1), jarA(2),
        // jarB(2), workspace(3).
        allProperties.sort(Comparator.comparingInt(a -> ((ProtosEnvRootImpl)a).getGlobalOrder())
                .thenComparingInt(a -> ((ProtosEnvRootImpl)a).getLocalOrder())
        );
        return allProperties;
    }

    @Override
    public List<ConfNode> resolveAll(String name) {
        List<ConfNode> all=new ArrayList<>();
        for (ProtosEnvRoot root : roots()) {
            // Matches are concatenated root by root, not merged.
            all.addAll(ConfNode.of(root.tson()).resolveAll(name));
        }
        return all;
    }

    @Override
    public ConfNode resolve(String path) {
        // No match yields a ConfNode wrapping null instead of null; otherwise returns the first
        // match, which comes from the lowest-ordered root holding the path.
        List<ConfNode> confNodes = resolveAll(path);
        if (confNodes.isEmpty()) {
            return ConfNode.of(null);
        }
        if (confNodes.size() > 1) {
            return confNodes.get(0);
        }
        return confNodes.get(0);
    }
}
