/*
 * Derives an application's name parts (app, domain, webapps suffix and server) from a location on
 * disk by climbing its parent folders. parseName runs a state machine over the shared fields file
 * and parseState. In each state it tries a set of recognizers; one that matches hands its result
 * to _next, which stores the preferred name in the matching field, moves file to a chosen ancestor
 * and sets the next state. The walk stops when file becomes null, and the collected fields are
 * then wrapped in an AppNameInfo. A later call finds file already null and returns the same names.
 */
package net.obnevex.protos.core.infra.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppNameBuilder {

    private static final Logger log = LoggerFactory.getLogger(App.class);
    /**
     * Recognized parts, outermost first, because _next inserts each one at index 0.
     */
    private final List<Item> items = new ArrayList<>();
    private String appName;
    private String domainName;
    private String serverName;
    private String webAppsName;
    /**
     * Folder currently examined; recognizers move it upward, and null stops parseName.
     */
    private File file;
    private ParseState parseState = ParseState.EXPECT_WAR;
    /**
     * Set once a Tomcat root is met; it is public and also exposed through the Lombok-generated
     * isTomcatVisited getter.
     */
    @Getter
    public boolean tomcatVisited = false;

    public AppNameBuilder(File file) {
        this.file = file;
    }

    public boolean isWebServerVisited() {
        return isTomcatVisited();
    }

    /**
     * A recognizer that matches has already moved file and state, so continue re-runs the switch
     * at the new position; break after getParentFile climbs one folder in the same state. Example,
     * with /opt/tomcat/conf holding the three Tomcat config files: /opt/tomcat/webapps/shop.war
     * gives app shop and moves to webapps. parseWebApps sees a plain webapps folder under a root
     * and jumps to /opt/tomcat. parseServer names the server tomcat and sets END.
     */
    public AppNameInfo parseName() {
        // walks up the folder hierarchy, resolving app, domain, webapps and server names in turn
        while (true) {
            if (file == null) {
                break;
            }
            switch (parseState) {
                case EXPECT_WAR: {
                    // Dev layout is tried first because target/classes is a directory that
                    // parseWar would otherwise accept as an app folder.
                    if (parseDev()) {
                        continue;
                    }
                    if (parseWar()) {
                        continue;
                    }
                    // Reached for a path that is not a directory and has no .war or .jar ending,
                    // such as a plain file; the walk retries from its folder.
                    file = file.getParentFile();
                    break;
                }
                case EXPECT_DOMAIN: {
                    if (parseDomain()) {
                        continue;
                    }

                    if (parseWebApps()) {
                        continue;
                    }

                    // parseServer either names the server or moves up one folder and switches to
                    // EXPECT_SERVER, so this call settles the step whenever file is set.
                    if (parseServer()) {
                        continue;
                    }

                    file = file.getParentFile();
                    break;
                }
                case EXPECT_WEBAPPS: {

                    if (parseWebApps()) {
                        continue;
                    }

                    if (parseServer()) {
                        continue;
                    }

                    file = file.getParentFile();
                    break;
                }
                case EXPECT_SERVER: {
                    // Keeps climbing until a Tomcat root is found; with none up to the filesystem
                    // top, file becomes null and serverName stays null.
                    if (parseServer()) {
                        continue;
                    }

                    file = file.getParentFile();
                    break;
                }
                // END lands here, and nulling file ends the loop.
                default: {
                    file = null;
                }
            }
        }
        return new AppNameInfo(appName, domainName, webAppsName, serverName);
    }

    /**
     * Reads server-name.txt in the root with the platform default charset and trims it; a missing,
     * blank or unreadable file falls back to the root folder's own name. Returns false only when
     * file is null.
     */
    private boolean parseServer() {
        if (file == null) {
            return false;
        }
        if (isTomcatRoot(file)) {
            this.tomcatVisited = true;
            if (new File(file, "server-name.txt").isFile()) {
                try {
                    String n=new String(Files.readAllBytes(new File(file, "server-name.txt").toPath())).trim();
                    if(!NBlankable.isBlank(n)){
                        return _next(new Item(n.trim(), NamePart.SERVER), null, ParseState.END);
                    }
                } catch (IOException e) {
                    //ignore
                }
            }
            return _next(new Item(file.getName(), NamePart.SERVER), null, ParseState.END);
        }
        return _next(new Item(null, NamePart.SKIP), file.getParentFile(), ParseState.EXPECT_SERVER);
    }

    /**
     * webapps and domain-webapps give an empty suffix, webapps-eu and domain-webapps-eu give eu,
     * and any other name gives null.
     */
    private String resolveTomcatWebAppsFolderNameSuffix(File folder) {
        if (folder.getName().equals("webapps")) {
            return "";
        }
        if (folder.getName().startsWith("webapps-")) {
            return folder.getName().substring("webapps-".length());
        }
        if (folder.getName().equals("domain-webapps")) {
            return "";
        }
        if (folder.getName().startsWith("domain-webapps-")) {
            return folder.getName().substring("domain-webapps-".length());
        }
        return null;
    }

    /**
     * True for a webapps-style folder whose Tomcat root is its parent or grandparent, the same two
     * depths parseWebApps accepts.
     */
    private boolean isTomcatWebAppFolder(File folder) {
        if (folder.getName().equals("webapps")
                || folder.getName().startsWith("webapps-")
                || folder.getName().equals("domain-webapps")
                || folder.getName().startsWith("domain-webapps-")) {
            if (isTomcatRoot(folder.getParentFile())) {
                return true;
            }
            if (folder.getParentFile() != null && isTomcatRoot(folder.getParentFile().getParentFile())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A root needs conf/server.xml, conf/context.xml and conf/tomcat-users.xml as regular files;
     * null or a non-directory never qualifies.
     */
    private boolean isTomcatRoot(File folder) {
        if (folder == null) {
            return false;
        }
        if (folder.isDirectory()) {
            if (new File(folder, "conf/server.xml").isFile()
                    && new File(folder, "conf/context.xml").isFile()
                    && new File(folder, "conf/tomcat-users.xml").isFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * SKIP items record no name and only change the position. Always returns true, so recognizers
     * can return its result and parseName can continue.
     */
    private boolean _next(Item item, File file, ParseState parseState) {
        switch (item.type) {
            case END: {
                file = null;
                break;
            }
            case APP: {
                this.appName = item.preferredName;
                items.add(0, item);
                break;
            }
            case DOMAIN: {
                this.domainName = item.preferredName;
                items.add(0, item);
                break;
            }
            case WEBAPPS: {
                this.webAppsName = item.preferredName;
                items.add(0, item);
                break;
            }
            case SERVER: {
                this.serverName = item.preferredName;
                items.add(0, item);
                break;
            }
        }
        this.file = file;
        this.parseState = parseState;
        return true;
    }

    /**
     * The current folder is a domain when its parent is a webapps-style folder under a Tomcat
     * root. For example, /opt/tomcat/webapps-eu/acme gives domain acme and moves to webapps-eu in
     * EXPECT_WEBAPPS.
     */
    private boolean parseDomain() {
        if (file != null) {
            if (file.getParentFile() != null && isTomcatWebAppFolder(file.getParentFile())) {
                return _next(new Item(file.getName(), NamePart.DOMAIN), file.getParentFile(), ParseState.EXPECT_WEBAPPS);
            }
        }
        return false;
    }

    /**
     * A plain webapps folder records nothing and jumps straight to the root. A suffixed one
     * records its suffix, so webapps-eu becomes WEBAPPS eu. The root may be one or two levels up;
     * if neither holds, false is returned and file is left as it was.
     */
    private boolean parseWebApps() {
        if (file != null) {
            String w = resolveTomcatWebAppsFolderNameSuffix(file);
            if (w != null) {
                if (w.isEmpty()) {
                    if (isTomcatRoot(file.getParentFile())) {
                        return _next(new Item(null, NamePart.SKIP), file.getParentFile(), ParseState.EXPECT_SERVER);
                    }
                    if (file.getParentFile() != null && isTomcatRoot(file.getParentFile().getParentFile())) {
                        return _next(new Item(null, NamePart.SKIP), file.getParentFile().getParentFile(), ParseState.EXPECT_SERVER);
                    }
                } else {
                    if (isTomcatRoot(file.getParentFile())) {
                        return _next(new Item(file.getName(), w, NamePart.WEBAPPS), file.getParentFile(), ParseState.EXPECT_SERVER);
                    }
                    if (file.getParentFile() != null && isTomcatRoot(file.getParentFile().getParentFile())) {
                        return _next(new Item(file.getName(), w, NamePart.WEBAPPS), file.getParentFile().getParentFile(), ParseState.EXPECT_SERVER);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tried in order. WEB-INF/classes names the app after the folder holding WEB-INF. A .war or
     * .jar file, matched without regard to case, is named without its extension, so Shop.WAR gives
     * Shop. Any other directory is named after itself. Each match continues from the app's parent
     * in EXPECT_DOMAIN.
     */
    private boolean parseWar() {
        if (file.isDirectory()
                && file.getName().equals("classes")
                && file.getParentFile() != null
                && file.getParentFile().getName().equals("WEB-INF")
                && file.getParentFile().getParentFile() != null) {
            file = file.getParentFile().getParentFile();
            log.info("[PROTOS] application is running in exploded war mode : {}", file);
            return _next(new Item(file.getName(), NamePart.APP), file.getParentFile(), ParseState.EXPECT_DOMAIN);
        }
        if (file.getName().toLowerCase().endsWith(".war")) {
            log.info("[PROTOS] application is running in war mode : {}", file);
            return _next(new Item(file.getName(), file.getName().substring(0, file.getName().length() - ".war".length()), NamePart.APP), file.getParentFile(), ParseState.EXPECT_DOMAIN);
        }
        if (file.getName().toLowerCase().endsWith(".jar")) {
            log.info("[PROTOS] application is running in war mode : {}", file);
            return _next(new Item(file.getName(), file.getName().substring(0, file.getName().length() - ".jar".length()), NamePart.APP), file.getParentFile(), ParseState.EXPECT_DOMAIN);
        }
        if (file.isDirectory()) {
            log.info("[PROTOS] application is running in directory mode : {}", file);
            return _next(new Item(file.getName(), NamePart.APP), file.getParentFile(), ParseState.EXPECT_DOMAIN);
        }
        return false;
    }

    /**
     * Matches target/classes and ends the walk at once with only an app name. If the folder
     * holding target is named app, app-jar or app-war, the name comes from its parent minus the
     * first matching prefix, so protos-app-shop/app/target/classes gives shop. Otherwise the
     * parent of the project folder names it, so /work/shop/target/classes gives work.
     */
    private boolean parseDev() {
        if (file.getName().equals("classes") && file.getParentFile() != null && file.getParentFile().getName().equals("target")) {
            file = file.getParentFile().getParentFile();
            log.info("[PROTOS] application is running in dev project mode : {}", file);

            if (file != null) {
                if (file.getName().equals("app")
                        || file.getName().equals("app-jar")
                        || file.getName().equals("app-war")) {
                    if (file.getParentFile() != null) {
                        file = file.getParentFile();
                        for (String prefix : new String[]{
                                "protos-module-",
                                "protos-modules-",
                                "protos-app-",
                                "protos-apps-"
                        }) {
                            if (file.getName().startsWith(prefix)) {
                                return _next(new Item(file.getName(), file.getName().substring(prefix.length()), NamePart.APP), null, ParseState.END);
                            }
                        }
                        return _next(new Item(file.getName(), NamePart.APP), null, ParseState.END);
                    } else {
                        return _next(new Item(file.getName(), NamePart.APP), null, ParseState.END);
                    }
                } else {
                    if (file.getParentFile() != null) {
                        return _next(new Item(file.getParentFile().getName(), NamePart.APP), null, ParseState.END);
                    } else {
                        return _next(new Item(file.getName(), NamePart.APP), null, ParseState.END);
                    }
                }
            } else {
                // target has no parent here, so the literal classes becomes the app name.
                String appName = "classes";
                log.info("[PROTOS] expect app name to be : {}", appName);
                return _next(new Item("classes", NamePart.APP), null, ParseState.END);
            }
        }
        return false;
    }

    /**
     * name is the raw file or folder name and preferredName the value copied into the result; the
     * two-argument constructor uses name for both.
     */
    public static class Item {

        String name;
        String preferredName;
        NamePart type;

        public Item(String name, String preferredName, NamePart type) {
            this.name = name;
            this.preferredName = preferredName;
            this.type = type;
        }

        public Item(String name, NamePart type) {
            this.name = name;
            this.preferredName = name;
            this.type = type;
        }
    }

    public class AppNameInfo {
        private String appName;
        private String domainName;
        private String serverName;
        private String webAppsName;

        public AppNameInfo(String appName, String domainName, String webAppsName, String serverName) {
            this.appName = appName;
            this.domainName = domainName;
            this.serverName = serverName;
            this.webAppsName = webAppsName;
        }

        public String getAppName() {
            return appName;
        }

        public String getDomainName() {
            return domainName;
        }

        public String getServerName() {
            return serverName;
        }

        public String getWebAppsName() {
            return webAppsName;
        }

        /**
         * Joins the present parts with dashes: server, then the webapps suffix if not blank, then
         * domain, then app if not blank. An app named ROOT is dropped when something precedes it.
         * So tomcat, eu, acme and shop give tomcat-eu-acme-shop, and server tomcat with app ROOT
         * gives tomcat.
         */
        public String getId() {
            List<String> nameList = new ArrayList<>();
            if (serverName != null) {
                nameList.add(serverName);
            }
            if (!NBlankable.isBlank(webAppsName)) {
                nameList.add(webAppsName);
            }
            if (domainName != null) {
                nameList.add(domainName);
            }
            if (!NBlankable.isBlank(appName) && !(!nameList.isEmpty() && "ROOT".equals(appName))) {
                nameList.add(appName);
            }
            return String.join("-", nameList);
        }

        @Override
        public String toString() {
            return "AppNameInfo{" +
                    "id='" + getId() + '\'' +
                    ", appName='" + appName + '\'' +
                    ", domainName='" + domainName + '\'' +
                    ", serverName='" + serverName + '\'' +
                    ", webAppsName='" + webAppsName + '\'' +
                    '}';
        }
    }

    /**
     * Order in which parts are looked for; END falls to parseName's default branch, which stops
     * the loop.
     */
    public enum ParseState {
        EXPECT_WAR,
        EXPECT_DOMAIN,
        EXPECT_WEBAPPS,
        EXPECT_SERVER,
        END,
    }

    public enum NamePart {
        SKIP,
        END,
        SERVER,
        APP,
        DOMAIN,
        WEBAPPS
    }

}
