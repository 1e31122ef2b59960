/*
 * Builds a Spring property source named "protos" by merging classpath
 * application-defaults.properties and application.properties with an application.properties in the
 * workspace config folder, then adding computed entries such as workspace folders, LAN host
 * address, database name, dialect and kind, app and instance names, log file and web-server flags.
 * A separate classpath-only "pre-boot" map feeds the workspace root, config folder and app name
 * lookups, so those lookups never need the full map they help build. The full map is built and
 * cached on the first Spring lookup and written as a sorted snapshot into the config folder.
 * Instance name and web-server flags come from the code-source location of a
 * SpringBootConfiguration class, and that must happen before the flags are read.
 */
package net.obnevex.protos.core.infra.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.artifact.NVersion;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.nuts.util.UncheckedException;
import net.obnevex.protos.core.infra.model.mapper.TypeHelper;
import net.obnevex.protos.core.infra.util.AppNameBuilder;
import net.obnevex.protos.core.infra.util.WritableFilePathBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.type.filter.AnnotationTypeFilter;

public class ProtosCascadeConfig extends EnumerablePropertySource<Object> {
    private static final Logger LOG = LoggerFactory.getLogger(ProtosCascadeConfig.class);

    /**
     * Classpath-only map from getPreBootProps and full merged map from toMap; each is built once
     * on first use and then reused.
     */
    private Map<String, String> preBootProps = null;
    private Map<String, String> effectiveProps = null;
    /**
     * Cached workspace root directory and config folder; both stay null until first resolved.
     */
    private String workspaceRoot = null;
    private String workspaceConfig = null;
    /**
     * Cached instance name and code-source path, where "" means lookup already failed and a
     * fallback is returned.
     */
    private String instanceName = null;
    private String protectionDomain = null;
    /**
     * Set only when getAppInstanceName finds a code-source location; null otherwise, which toMap0
     * treats as "not a web server".
     */
    private Boolean tomcatContext;
    private Boolean webServerContext;

    /**
     * Only ClassNotFoundException becomes an empty result named after the class; a blank name
     * fails the assertion before any lookup.
     */
    public static NOptional<Class> loadClass(String className) {
        NAssert.requireNamedNonBlank(className, "className");
        try {
            return NOptional.of(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return NOptional.ofNamedEmpty(className);
        }
    }

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public ProtosCascadeConfig() {
        super("protos");
    }


    /**
     * Returns null when the URL is null or opening the stream fails, and toMap0 drops these nulls;
     * parse errors are rethrown wrapped by OrderedProperties.load.
     */
    private OrderedProperties loadProperties(URL url, int globalOrder) {
        if (url != null) {
            try {
                try (InputStream in = url.openStream()) {
                    OrderedProperties p = new OrderedProperties(globalOrder);
                    p.load(in);
                    return p;
                }
            } catch (IOException e) {
                LOG.error("unable to load config url {}", url);
            }
        }
        return null;
    }

    /**
     * Loads every resource with this name visible to the context class loader, so several jars can
     * each add a file at the same globalOrder.
     */
    private List<OrderedProperties> loadPropertiesFromClassPath(String classPath, int globalOrder) {
        List<OrderedProperties> all = new ArrayList<>();
        // ClassLoader.getResources expects names without a leading slash, so
        // "/application.properties" would otherwise find nothing.
        if (classPath.startsWith("/")) {
            classPath = classPath.substring(1);
        }
        LOG.info("[PROTOS] searching for classpath url {}", classPath);
        Enumeration<URL> r = null;
        try {
            r = Thread.currentThread().getContextClassLoader().getResources(classPath);
        } catch (IOException e) {
            LOG.error("[PROTOS] unable to load config classpath {}", classPath);
        }
        if (r != null) {
            while (r.hasMoreElements()) {
                URL url = r.nextElement();
                LOG.info("[PROTOS] loading classpath url {}", url);
                // Entries may be null when a URL fails to load; the caller filters them out.
                all.add(loadProperties(url, globalOrder));
            }
        }
        return all;
    }

    /**
     * A missing or non-regular file gives null and is only logged, so the workspace file is
     * optional.
     */
    private OrderedProperties loadProperties(Path file, int globalOrder) {

        if (Files.isRegularFile(file)) {
            try (BufferedReader in = Files.newBufferedReader(file)) {
                OrderedProperties p = new OrderedProperties(globalOrder);
                p.load(in);
                LOG.info("[PROTOS] searching for local config file {}. loaded", file);
                return p;
            } catch (IOException e) {
                LOG.error("[PROTOS] searching for local config file {}. error loading {}", file, e);
            }
        } else {
            LOG.info("[PROTOS] searching for local config file {}. NOT FOUND!", file);
        }
        return null;
    }

    private Properties loadProperties(InputStream in) {
        Properties p = new Properties();
        try {
            p.load(in);
            return p;
        } catch (IOException e) {
            throw new UncheckedException(e);
        }
    }

    /**
     * Workspace overrides live in application.properties directly under the resolved config
     * folder.
     */
    private Path getWorkspaceProperties() {
        Path path = Paths.get(getWorkspaceConfig());
        path = path.resolve("application.properties");
        return path;
    }

    /**
     * Any Spring lookup through this source forces the full map to be built, including the
     * snapshot write.
     */
    @Override
    public boolean containsProperty(String name) {
        return toMap().containsKey(name);
    }

    /**
     * Uses only classpath files with no computed entries, so workspace root, config folder and app
     * name can read it without calling back into toMap.
     */
    public synchronized Map<String, String> getPreBootProps() {
        if (preBootProps == null) {
            preBootProps = toMap0(true, false, false);
        }
        return preBootProps;
    }

    /**
     * The first call builds the full map and writes effective-application.properties; later calls
     * return the same cached map.
     */
    public synchronized Map<String, String> toMap() {
        if (effectiveProps == null) {
            effectiveProps = toMap0(true, true, true);
            storeMapSnapshot(effectiveProps);
        }
        return effectiveProps;
    }

    public synchronized Map<String, String> toMap0(boolean applicationProps, boolean workspaceProps, boolean computedProps) {

        // Each source carries a globalOrder (1 defaults, 2 application.properties, 3 workspace
        // file) and a localOrder from its config-order key.
        List<OrderedProperties> allProperties = new ArrayList<>();

        // load classpath properties
        if (applicationProps) {
            allProperties.addAll(loadPropertiesFromClassPath("application-defaults.properties", 1));
            allProperties.addAll(loadPropertiesFromClassPath("application.properties", 2));
        }
        if (workspaceProps) {
            allProperties.add(loadProperties(getWorkspaceProperties(), 3));
        }
        // Drops sources that failed to load or were not found.
        allProperties.removeIf(Objects::isNull);
        // Sorts by globalOrder, then localOrder; List.sort is stable, so files with equal orders
        // keep class-loader enumeration order. Example: two application.properties with
        // config-order 5 and 0 are applied 0 then 5, so the config-order 5 file wins shared keys.
        allProperties.sort((a, b) -> {
            int r = Integer.compare(a.globalOrder, b.globalOrder);
            if (r != 0) {
                return r;
            }
            r = Integer.compare(a.localOrder, b.localOrder);
            return r;
        });
        // later sources override earlier ones
        Map<String, String> m = new HashMap<>();
        // Later entries overwrite earlier ones, so x=a in the defaults and x=b in the workspace
        // file gives x=b.
        for (OrderedProperties p : allProperties) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
        }

        if (computedProps) {
            if (this.workspaceRoot == null) {
                // getWorkspaceRoot caches into workspaceRoot, so both branches write the same
                // resolved directory.
                m.put("protos.workspace-folders.root", getWorkspaceRoot());
            } else {
                m.put("protos.workspace-folders.root", this.workspaceRoot);
            }

            m.put("protos.workspace-folders.config", getWorkspaceConfig());

            m.put("lan.host.name", resolveHostName());

            // Reads and writes the merged map itself, so database settings from any loaded file
            // take part in detection.
            resolveApplicationGlobalDB(m::get, m);

            // App name comes from the pre-boot map or "Protos", overwriting any protos.app.name
            // set only in the workspace file. getAppInstanceName also sets the web-server flags
            // read below.
            m.put("protos.app.name", getAppName());
            m.put("protos.app.instance.name", getAppInstanceName());
            if (m.get("protos.app.build.version") == null) {
                m.put("protos.app.build.version", "dev");
            }

            // Default log location is the log/<app>/<instance> sub path under the workspace root
            // with file name protos.log.
            if (m.get("protos.log.file") == null) {
                m.put("protos.log.file", new WritableFilePathBuilder(
                        getWorkspaceSubPath(
                                "log",
                                getAppName(),
                                getAppInstanceName()),
                        "protos.log")
                        .addRoot(workspaceRoot)
                        .getFilePath());
            }

            // Tomcat implies a web-server context; in either case ANSI log colours are turned off,
            // and they stay on only for a plain process.
            if (tomcatContext != null && tomcatContext) {
                m.put("protos.webserver.tomcat", "true");
                m.put("protos.webserver.context", "true");
                m.put("protos.log.ansi", "false");
            } else if (webServerContext != null && webServerContext) {
                m.put("protos.webserver.context", "true");
                m.put("protos.log.ansi", "false");
            } else {
                m.put("protos.webserver.context", "false");
                m.put("protos.log.ansi", "true");
            }
        }

        return m;
    }

    /**
     * Writes one "key = value" line per entry in key order, creating the config folder first; any
     * IOException, including a file that cannot be opened, is rethrown unchecked.
     */
    private void storeMapSnapshot(Map<String, String> m) {
        String file = getWorkspaceConfig() + "/effective-application.properties";
        new File(file).getParentFile().mkdirs();
        try (PrintStream fr = new PrintStream(file)) {
            for (String s : new TreeSet<>(m.keySet())) {
                fr.println(s + " = " + m.get(s));
            }
        } catch (IOException ex) {
            throw new UncheckedException(ex);
        }
    }

    private String resolveHostName() {
        List<InetAddress> all = new ArrayList<>();
        Enumeration<NetworkInterface> nets = null;
        try {
            nets = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface netint : Collections.list(nets)) {
                if (netint.isUp()) {
                    Enumeration<InetAddress> inetAddresses = netint.getInetAddresses();
                    for (InetAddress inetAddress : Collections.list(inetAddresses)) {
                        all.add(inetAddress);
                    }
                }
            }
        } catch (SocketException e) {
            // Addresses gathered before the failure are still used, and an empty list ends at
            // "localhost".
            LOG.error("unable to resolve network addresses : {}", e);
        }
        List<InetAddress> ipv4SiteLocal = all.stream().filter(x -> x instanceof Inet4Address && x.isSiteLocalAddress()).collect(Collectors.toList());
        if (ipv4SiteLocal.size() == 1) {
            return ipv4SiteLocal.get(0).getHostAddress();
        } else if (ipv4SiteLocal.size() > 1) {
            ipv4SiteLocal = ipv4SiteLocal.stream().filter(x -> x.getHostAddress().startsWith("192.")).collect(Collectors.toList());
            if (ipv4SiteLocal.size() == 1) {
                return ipv4SiteLocal.get(0).getHostAddress();
            }
        }
        List<InetAddress> loopBacks = all.stream().filter(x -> x instanceof Inet4Address && x.isLoopbackAddress()).collect(Collectors.toList());
        if (loopBacks.size() >= 1) {
            return loopBacks.get(0).getHostAddress();
        }
        return "localhost";
    }

    /**
     * Reads the pre-boot map rather than toMap, since toMap0 itself calls this; a blank value
     * falls back to "Protos".
     */
    public String getAppName() {
        String appName = getPreBootProps().get("protos.app.name");
        if (NBlankable.isBlank(appName)) {
            appName = "Protos";
        }
        return appName;
    }

    public synchronized String getWorkspaceSubPath(String type) {
        return getWorkspaceSubPath(type, getAppName(), getAppInstanceName());
    }

    /**
     * Joins type, app name and instance name, each in lower kebab case, as type/app/instance, a
     * path relative to the workspace root.
     */
    public synchronized String getWorkspaceSubPath(String type, String appName, String instanceName) {
        return NNameFormat.LOWER_KEBAB_CASE.format(type) + "/"
                + NNameFormat.LOWER_KEBAB_CASE.format(appName) + "/"
                + NNameFormat.LOWER_KEBAB_CASE.format(instanceName)
                ;
    }

    /**
     * "config" is resolved once and cached: env PROTOS_WORKSPACE_FOLDERS_CONFIG, then system
     * property, then pre-boot value, made absolute and suffixed with app and instance. Without any
     * of these it becomes root plus config/app/instance. Other types are recomputed under the root
     * on each call.
     */
    public synchronized String getWorkspaceFolder(String type) {
        NAssert.requireNamedNonBlank(type, "type");
        type = NNameFormat.LOWER_KEBAB_CASE.format(type.trim());
        switch (type) {
            case "config": {
                if (workspaceConfig == null) {
                    String c = resolveEnvOrSysProp(
                            "PROTOS_WORKSPACE_FOLDERS_CONFIG",
                            "protos.workspace-folders.config",
                            () -> getPreBootProps().get("protos.workspace-folders.config")
                    );
                    if (!NBlankable.isBlank(c)) {
                        workspaceConfig = Paths.get(c).normalize().toAbsolutePath()
                                .resolve(NNameFormat.LOWER_KEBAB_CASE.format(getAppName()))
                                .resolve(NNameFormat.LOWER_KEBAB_CASE.format(getAppInstanceName())).toString();
                    } else {
                        workspaceConfig = Paths.get(getWorkspaceRoot()).resolve(
                                getWorkspaceSubPath(
                                        "config"
                                )
                        ).toString();
                    }
                }
                return workspaceConfig;
            }
        }
        return Paths.get(getWorkspaceRoot()).resolve(
                getWorkspaceSubPath(
                        type
                )
        ).toString();
    }

    /**
     * Tries candidates in order: system properties, then environment variables, then the pre-boot
     * value, then "workspace" under the user home, then under the working directory. System
     * properties come before env here, the reverse of resolveEnvOrSysProp.
     */
    private String getWorkspaceRoot() {
        if (workspaceRoot == null) {
            // candidate locations in priority order; the first valid directory wins
            List<Supplier<String>> possiblePaths = new ArrayList<>();
            possiblePaths.add(() -> System.getProperty("PROTOS_WORKSPACE_FOLDERS_ROOT"));
            possiblePaths.add(() -> System.getProperty("protos.workspace-folders.root"));
            possiblePaths.add(() -> System.getenv("PROTOS_WORKSPACE_FOLDERS_ROOT"));
            possiblePaths.add(() -> System.getenv("protos.workspace-folders.root"));
            possiblePaths.add(() -> getPreBootProps().get("protos.workspace-folders.root"));
            possiblePaths.add(() -> Paths.get(System.getProperty("user.home")).resolve("workspace").toString());
            possiblePaths.add(() -> Paths.get(System.getProperty("user.dir")).resolve("workspace").toString());
            // Any exception while reading or validating a candidate just skips it. The lazy stream
            // stops at the first directory accepted by resolveValidDirectory.
            String location = possiblePaths.stream().map(x -> {
                        try {
                            String v = x.get();
                            return WritableFilePathBuilder.resolveValidDirectory(v, "protos.workspace-folders.root");
                        } catch (Exception e) {
                            return null;
                        }
                    }).filter(x -> x != null)
                    .findFirst().orElse(null);
            if (location == null) {
                // Fails hard when no candidate is accepted; everything that needs the root,
                // including the full map, then fails.
                throw new IllegalArgumentException("unable to resolve workspace root");
            }
            workspaceRoot = location;
        }
        return workspaceRoot;
    }

    public String getWorkspaceConfig() {
        return getWorkspaceFolder("config");
    }

    /**
     * Returns the first non-blank of env and system property; otherwise returns the supplier's
     * value as is, even if blank or null.
     */
    private String resolveEnvOrSysProp(String env, String sysProp, Supplier<String> s) {
        String e = System.getenv(env);
        if (!NBlankable.isBlank(e)) {
            return e;
        }
        e = System.getProperty(sysProp);
        if (!NBlankable.isBlank(e)) {
            return e;
        }
        if (s != null) {
            return s.get();
        }
        return null;
    }

    /**
     * Wraps one loaded file with its source rank (globalOrder) and its rank among files of the
     * same rank (localOrder).
     */
    private static class OrderedProperties {

        Properties properties = new Properties();
        int globalOrder;
        int localOrder;

        public OrderedProperties(int globalOrder) {
            this.globalOrder = globalOrder;
        }

        public synchronized void load(Reader reader) {
            try {
                properties.load(reader);
                postLoad();
            } catch (IOException e) {
                throw new UncheckedException(e);
            }
        }

        public synchronized void load(InputStream reader) {
            try {
                properties.load(reader);
                postLoad();
            } catch (IOException e) {
                throw new UncheckedException(e);
            }
        }

        /**
         * config-order sets localOrder, 0 when absent or not an int. It is removed so it never
         * appears as a property in the merged map.
         */
        private void postLoad() {
            this.localOrder = NLiteral.of(properties.getProperty("config-order")).asInt().orElse(0);
            this.properties.remove("config-order");
        }

        /**
         * Raw cast over Properties entries; loaded properties always hold String keys and values.
         */
        public Set<Map.Entry<String, String>> entrySet() {
            return (Set) properties.entrySet();
        }
    }

    /**
     * Both Spring lookups go through toMap, so the first one triggers the full build.
     */
    @Override
    public String[] getPropertyNames() {
        return toMap().keySet().toArray(new String[0]);
    }

    @Override
    public Object getProperty(String name) {
        return toMap().get(name);
    }

    /**
     * Detection runs only when database, dialect or kind is blank; when all three are set, only
     * the stripped database name is written back. Candidates come from
     * spring.data.mongodb.database when MongoTemplate is loadable and from the
     * spring.datasource.url path when jakarta.persistence is loadable.
     */
    public void resolveApplicationGlobalDB(Function<String,String> mm, Map<String, String> fillInto) {
        String db = NStringUtils.stripToNull(mm.apply("protos.dal.database"));
        String mongoDb = null;
        String jpaDb = null;
        PDatabaseDialectAndVersion pDatabaseDialectAndVersion = null;
        Map<PDatabaseDialectAndVersion, String> dbMatch = new HashMap<>();
        if (NBlankable.isBlank(db)
                || NBlankable.isBlank(mm.apply("protos.dal.database.dialect"))
                || NBlankable.isBlank(mm.apply("protos.dal.database.kind"))
        ) {
            // A missing or unparsable dialect version becomes NVersion.BLANK and is attached to
            // whichever candidate matches.
            NVersion dbVersion = NVersion.get(
                    NStringUtils.stripToNull(mm.apply("protos.dal.database.dialect.version"))
            ).orElse(NVersion.BLANK);
            if (isMongodbAvailable()) {
                String s = valueIfValid(NStringUtils.stripToNull(mm.apply("spring.data.mongodb.database")));
                if (!NBlankable.isBlank(s)) {
                    mongoDb = s;
                }
                if (!NBlankable.isBlank(mongoDb)) {
                    dbMatch.put(new PDatabaseDialectAndVersion(PDatabaseKind.MONGODB, PDatabaseDialect.MONGODB, dbVersion), mongoDb);
                }
            }
            if (isJpaAvailable()) {

                String url = isJpaAvailable() ?
                        NStringUtils.stripToNull(mm.apply("spring.datasource.url")) : null;
                if (url != null) {
                    Matcher m = Pattern.compile(".*/(?<dbName>[a-zA-Z][a-zA-Z0-9_-]+)([?].*)?").matcher(url);
                    if (m.find()) {
                        jpaDb = valueIfValid(NStringUtils.stripToNull(m.group("dbName")));
                        if (!NBlankable.isBlank(jpaDb)) {
                            PDatabaseDialect d = PDatabaseDialect.UNKNOWN;
                            // Only URLs starting "jdbc:postgres" get a known dialect; other JDBC
                            // URLs are still recorded as JPA with UNKNOWN dialect.
                            if (url.startsWith("jdbc:postgres")) {
                                d = PDatabaseDialect.POSTGRES;
                            }
                            dbMatch.put(new PDatabaseDialectAndVersion(PDatabaseKind.JPA, d, dbVersion), jpaDb.trim());
                        }
                    }
                }
            }
            // Both a Mongo and a JPA candidate raise an error rather than choosing one. With
            // exactly one, it fills the name only if blank but always sets dialect and kind.
            if (dbMatch.size() > 1) {
                throw new IllegalArgumentException("ambiguous database definition : " + dbMatch);
            } else if (dbMatch.size() == 1) {
                if (NBlankable.isBlank(db)) {
                    db = dbMatch.values().stream().findFirst().orElse(null);
                }
                pDatabaseDialectAndVersion = dbMatch.keySet().stream().findFirst().orElse(null);
            } else {
                // With no candidate, the name is "Protos " plus the first valid of app id, tenant
                // id, app name, tenant name, formatted in lower snake case.
                if (NBlankable.isBlank(db)) {
                    String guessedId = valueIfValid(mm.apply("protos.app.id"));
                    if (guessedId != null) {
                        db = NNameFormat.LOWER_SNAKE_CASE.format("Protos " + guessedId);
                    } else {
                        guessedId = valueIfValid(mm.apply("protos.tenant.id"));
                        if (guessedId != null) {
                            db = NNameFormat.LOWER_SNAKE_CASE.format("Protos " + guessedId);
                        } else {
                            guessedId = valueIfValid(mm.apply("protos.app.name"));
                            if (guessedId != null) {
                                db = NNameFormat.LOWER_SNAKE_CASE.format("Protos " + guessedId);
                            } else {
                                guessedId = valueIfValid(mm.apply("protos.tenant.name"));
                                if (guessedId != null) {
                                    db = NNameFormat.LOWER_SNAKE_CASE.format("Protos " + guessedId);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Final fallback when nothing produced a name.
        if (NBlankable.isBlank(db)) {
            db = "protosdb";
        }
        fillInto.put("protos.dal.database", db);
        if (pDatabaseDialectAndVersion != null) {
            // Dialect is stored as an NId built from the dialect id and the detected version.
            fillInto.put("protos.dal.database.dialect", NId.of(null, pDatabaseDialectAndVersion.dialect().id(), pDatabaseDialectAndVersion.version()).toString());
            fillInto.put("protos.dal.database.kind", pDatabaseDialectAndVersion.kind().id());
        }
    }

    /**
     * Rejects blank values and values still containing the literal ${protos.database} placeholder,
     * so an unresolved reference never becomes a database name.
     */
    private String valueIfValid(String k) {
        if (NBlankable.isBlank(k) || k.contains("${protos.database}")) {
            return null;
        }
        return k;
    }

    /**
     * JPA and Mongo detection depend only on whether these classes can be loaded.
     */
    private boolean isJpaAvailable() {
        return TypeHelper.isLoadableClass("jakarta.persistence.Persistence");
    }

    private boolean isMongodbAvailable() {
        return TypeHelper.isLoadableClass("org.springframework.data.mongodb.core.MongoTemplate");
    }


    /**
     * Resolves once and caches. A failed attempt stores "" so later calls return
     * "unnamed-instance" without rescanning. It also sets tomcatContext and webServerContext,
     * which toMap0 reads afterwards.
     */
    public synchronized String getAppInstanceName() {
        if (instanceName == null) {
            try {
                LOG.info("[PROTOS] resolving AppName");
                File protectionDomain = getAppProtectionDomain();
                if (protectionDomain == null) {
                    LOG.info("[PROTOS] unable to detect spring boot class");
                } else {
                    AppNameBuilder e = new AppNameBuilder(protectionDomain);
                    AppNameBuilder.AppNameInfo an = e.parseName();
                    LOG.info("[PROTOS] evaluated app name info : {}", an);
                    tomcatContext = e.isTomcatVisited();
                    webServerContext = e.isWebServerVisited();
                    if (tomcatContext) {
                        LOG.info("[PROTOS] detected tomcat web-server context");
                    } else if (webServerContext) {
                        LOG.info("[PROTOS] detected web-server context");
                    }
                    if (!NBlankable.isBlank(an.getId())) {
                        LOG.info("[PROTOS] resolved app name : {}", an.getId());
                        return (instanceName = an.getId());
                    } else {
                        LOG.info("[PROTOS] unable to evaluate app name");
                    }
                }
            } catch (Exception e) {
                // Any failure, including the RuntimeException from getAppProtectionDomain, is
                // logged and ends in the unnamed fallback.
                LOG.info("[PROTOS] unable to detect app name : {}", e.toString());
                LOG.info("[PROTOS] Error: ", e);
            }
            instanceName = "";
            return "unnamed-instance";
        } else {
            if (instanceName.isEmpty()) {
                return "unnamed-instance";
            }
            return instanceName;
        }
    }


    /**
     * Uses the first class under net.obnevex annotated with SpringBootConfiguration and returns the
     * location of its code source. The result is cached, with "" marking "not found". A class that
     * fails to load throws a RuntimeException, which getAppInstanceName catches.
     */
    public synchronized File getAppProtectionDomain() {
        if (protectionDomain == null) {
            ClassPathScanningCandidateComponentProvider scanner =
                    new ClassPathScanningCandidateComponentProvider(false);
            scanner.addIncludeFilter(new AnnotationTypeFilter(SpringBootConfiguration.class));
            Class bootClazz = null;
            for (BeanDefinition bd : scanner.findCandidateComponents("net.obnevex")) {
                try {
                    bootClazz = Class.forName(bd.getBeanClassName());
                    break;
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            if (bootClazz != null) {
                // A null protection domain, code source, location or path at any step gives null,
                // which is logged below and cached as "not found".
                String locationPath = NOptional.of(bootClazz)
                        .then(x -> x.getProtectionDomain())
                        .then(x -> x.getCodeSource())
                        .then(x -> x.getLocation())
                        .then(x -> x.getPath())
                        .orNull();
                if (locationPath != null) {
                    LOG.info("[PROTOS] detected spring boot class {}", bootClazz.getName());
                    File file = new File(locationPath);
                    LOG.info("[PROTOS] resolve binaries location to {}", file);
                    protectionDomain = file.toString();
                    return file;
                } else {
                    LOG.info("[PROTOS] detected spring boot class {} but was unable to load {}", bootClazz.getName(), bootClazz.getProtectionDomain() == null ? null : bootClazz.getProtectionDomain().getCodeSource());
                }
            }
            protectionDomain = "";
            return null;
        } else {
            if (protectionDomain.isEmpty()) {
                return null;
            }
            return new File(protectionDomain);
        }
    }

}
