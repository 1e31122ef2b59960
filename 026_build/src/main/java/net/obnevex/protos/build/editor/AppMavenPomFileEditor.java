package net.obnevex.protos.build.editor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.artifact.NIdBuilder;
import net.obnevex.nuts.io.NOut;
import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NIllegalArgumentException;
import net.obnevex.protos.build.model.ProtosObjectModel;
import net.obnevex.protos.build.util.AbstractRunner;

public class AppMavenPomFileEditor {

    static String START = "<!-- [GENERATED:protos] DO NOT EDIT BELOW -->";
    static String END = "<!-- [/GENERATED:protos] -->";

    public enum RunMode {
        OVERRIDE,
        TRACE,
        TEMP,
    }

    private final ProtosObjectModel protosObjectModel;
    private final NPath path;
    private final AbstractRunner runner;
    private final RunMode runMode;
    private final List<NId> ids = new ArrayList<>();

    public AppMavenPomFileEditor(NPath path, AbstractRunner runner, ProtosObjectModel protosObjectModel, RunMode runMode) {
        this.protosObjectModel = protosObjectModel;
        this.path = path;
        this.runner = runner;
        this.runMode = runMode;
    }

    public boolean isGeneratable() {
        return resolvePart() != null;
    }

    private static class GenLayout {

        boolean app_base_dal_jpa_exists;
        boolean app_base_dal_mongodb_exists;
        boolean app_base_dal_exists;
        boolean app_base_service_exists;
        boolean app_base_ws_exists;
        boolean app_jpa_tool_exists;
        boolean app_mongodb_tool_exists;
        boolean app_tool_exists;
        boolean app_jar_exists;
        boolean app_war_exists;
        boolean app_jpa_jar_exists;
        boolean app_mongodb_jar_exists;
        boolean app_jpa_war_exists;
        boolean app_mongodb_war_exists;

        NPath path;
        NPath app_base_dal_jpa;
        NPath app_base_dal_mongodb;
        NPath app_base_dal;
        NPath app_base_service;
        NPath app_base_ws;
        NPath app_jpa_tool;
        NPath app_mongodb_tool;
        NPath app_jar;
        NPath app_war;
        NPath app_tool;
        NPath app_jpa_jar;
        NPath app_mongodb_jar;
        NPath app_jpa_war;
        NPath app_mongodb_war;

        public GenLayout(NPath path) {
            this.path = path;
            this.app_base_dal_jpa = path.resolve("app-base-dal-jpa/pom.xml");
            this.app_base_dal_mongodb = path.resolve("app-base-dal-mongodb/pom.xml");
            this.app_base_dal = path.resolve("app-base-dal/pom.xml");
            this.app_base_service = path.resolve("app-base-service/pom.xml");
            this.app_base_ws = path.resolve("app-base-ws/pom.xml");

            this.app_jpa_tool = path.resolve("app-jpa-tool/pom.xml");
            this.app_mongodb_tool = path.resolve("app-mongodb-tool/pom.xml");
            this.app_jar = path.resolve("app-jar/pom.xml");
            this.app_war = path.resolve("app-war/pom.xml");
            this.app_tool = path.resolve("app-tool/pom.xml");

            this.app_jpa_jar = path.resolve("app-jpa-jar/pom.xml");
            this.app_mongodb_jar = path.resolve("app-mongodb-jar/pom.xml");
            this.app_jpa_war = path.resolve("app-jpa-war/pom.xml");
            this.app_mongodb_war = path.resolve("app-mongodb-war/pom.xml");

            this.app_base_dal_jpa_exists = app_base_dal_jpa.isRegularFile();
            this.app_base_dal_mongodb_exists = app_base_dal_mongodb.isRegularFile();
            this.app_base_dal_exists = app_base_dal.isRegularFile();
            this.app_base_service_exists = app_base_service.isRegularFile();
            this.app_base_ws_exists = app_base_ws.isRegularFile();

            this.app_jpa_tool_exists = app_jpa_tool.isRegularFile();
            this.app_mongodb_tool_exists = app_mongodb_tool.isRegularFile();
            this.app_tool_exists = app_tool.isRegularFile();
            this.app_jar_exists = app_jar.isRegularFile();
            this.app_war_exists = app_war.isRegularFile();

            this.app_jpa_jar_exists = app_jpa_jar.isRegularFile();
            this.app_mongodb_jar_exists = app_mongodb_jar.isRegularFile();
            this.app_jpa_war_exists = app_jpa_war.isRegularFile();
            this.app_mongodb_war_exists = app_mongodb_war.isRegularFile();
        }

        public boolean isAnyBaseDal() {
            return app_base_dal_exists || app_base_dal_mongodb_exists || app_base_dal_jpa_exists;
        }

        public boolean isAnyBaseService() {
            return app_base_service_exists;
        }

        public boolean isAnyBaseWs() {
            return app_base_ws_exists;
        }
    }

    public void generateAll() {
        if (protosObjectModel.getModules() != null) {
            for (ProtosObjectModel.Module module : protosObjectModel.getModules()) {
                if (NBlankable.isBlank(module.getId())) {
                    throw new NIllegalArgumentException(NMsg.ofC("module id is blank : %s", module));
                }
            }
        }
        if (protosObjectModel.getExtensions() != null) {
            for (ProtosObjectModel.Extension module : protosObjectModel.getExtensions()) {
                if (NBlankable.isBlank(module.getId())) {
                    throw new NIllegalArgumentException(NMsg.ofC("extension id is blank : %s", module));
                }
            }
        }
        if (protosObjectModel.getDrivers() != null) {
            for (ProtosObjectModel.Driver module : protosObjectModel.getDrivers()) {
                if (NBlankable.isBlank(module.getId())) {
                    throw new NIllegalArgumentException(NMsg.ofC("driver id is blank : %s", module));
                }
            }
        }

        GenLayout layout = new GenLayout(this.path);
        generate_layout_base_dal(layout);
        generate_layout_base_service(layout);
        generate_layout_base_ws(layout);

        generate_layout_tool(layout);
        generate_layout_jar(layout);
        generate_layout_war(layout);

    }

    private void generate_layout_tool(GenLayout layout) {
        if (layout.app_tool_exists && (layout.app_mongodb_tool_exists || layout.app_jpa_tool_exists)) {
            throw new NIllegalArgumentException(NMsg.ofC("cannot have both app-jpa-tool and app-mongo-tool"));
        }

        if (layout.app_tool_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_tool, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseService()) {
                    if (!layout.isAnyBaseDal()) {
                        s.updateDal(protosObjectModel.getDal(), true);
                    }
                    s.updateService(protosObjectModel.getSvc(), true);
                }
                s.flush();
            }
        }
        if (layout.app_jpa_tool_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_jpa_tool, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseService()) {
                    if (!layout.isAnyBaseDal()) {
                        s.updateDal(ProtosObjectModel.DalType.JPA, false);
                    }
                    s.updateService(protosObjectModel.getSvc(), true);
                }
                s.flush();
            }
        }
        if (layout.app_mongodb_tool_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_mongodb_tool, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseService()) {
                    if (!layout.isAnyBaseDal()) {
                        s.updateDal(ProtosObjectModel.DalType.MONGO, false);
                    }
                    s.updateService(protosObjectModel.getSvc(), true);
                }
                s.flush();
            }
        }
    }

    private void generate_layout_jar(GenLayout layout) {
        if (layout.app_jar_exists && (layout.app_mongodb_jar_exists || layout.app_jpa_jar_exists)) {
            throw new NIllegalArgumentException(NMsg.ofC("cannot have both app-jpa-jar and app-mongo-jar"));
        }

        if (layout.app_jar_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_jar, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseWs()) {
                    if (!layout.isAnyBaseService()) {
                        if (!layout.isAnyBaseDal()) {
                            s.updateDal(protosObjectModel.getDal(), true);
                        }
                        s.updateService(protosObjectModel.getSvc(), true);
                    }
                    s.updateWs(protosObjectModel.getWs(), true);
                }
                s.flush();
            }
        }
        if (layout.app_jpa_jar_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_jpa_jar, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseWs()) {
                    if (!layout.isAnyBaseService()) {
                        if (!layout.isAnyBaseDal()) {
                            s.updateDal(ProtosObjectModel.DalType.JPA, false);
                        }
                        s.updateService(protosObjectModel.getSvc(), true);
                    }
                    s.updateWs(protosObjectModel.getWs(), true);
                }
                s.flush();
            }
        }
        if (layout.app_mongodb_jar_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_mongodb_jar, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseWs()) {
                    if (!layout.isAnyBaseService()) {
                        if (!layout.isAnyBaseDal()) {
                            s.updateDal(ProtosObjectModel.DalType.MONGO, false);
                        }
                        s.updateService(protosObjectModel.getSvc(), true);
                    }
                    s.updateWs(protosObjectModel.getWs(), true);
                }
                s.flush();
            }
        }
    }

    private void generate_layout_war(GenLayout layout) {
        if (layout.app_war_exists && (layout.app_mongodb_war_exists || layout.app_jpa_war_exists)) {
            throw new NIllegalArgumentException(NMsg.ofC("cannot have both app-jpa-war and app-mongo-war"));
        }

        if (layout.app_war_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_war, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseWs()) {
                    if (!layout.isAnyBaseService()) {
                        if (!layout.isAnyBaseDal()) {
                            s.updateDal(protosObjectModel.getDal(), true);
                        }
                        s.updateService(protosObjectModel.getSvc(), true);
                    }
                    s.updateWs(protosObjectModel.getWs(), true);
                }
                s.flush();
            }
        }
        if (layout.app_jpa_war_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_jpa_war, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseWs()) {
                    if (!layout.isAnyBaseService()) {
                        if (!layout.isAnyBaseDal()) {
                            s.updateDal(ProtosObjectModel.DalType.JPA, false);
                        }
                        s.updateService(protosObjectModel.getSvc(), true);
                    }
                    s.updateWs(protosObjectModel.getWs(), true);
                }
                s.flush();
            }
        }
        if (layout.app_mongodb_war_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_mongodb_war, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseWs()) {
                    if (!layout.isAnyBaseService()) {
                        if (!layout.isAnyBaseDal()) {
                            s.updateDal(ProtosObjectModel.DalType.MONGO, false);
                        }
                        s.updateService(protosObjectModel.getSvc(), true);
                    }
                    s.updateWs(protosObjectModel.getWs(), true);
                }
                s.flush();
            }
        }
    }

    private void generate_layout_base_ws(GenLayout layout) {
        if (layout.app_base_ws_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_base_ws, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseService()) {
                    if (!layout.isAnyBaseDal()) {
                        s.updateDal(protosObjectModel.getDal(), true);
                    }
                    s.updateService(protosObjectModel.getSvc(), true);
                }
                s.updateWs(protosObjectModel.getWs(), true);
                s.flush();
            }
        }
    }

    private void generate_layout_base_service(GenLayout layout) {
        if (layout.app_base_service_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_base_service, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                if (!layout.isAnyBaseDal()) {
                    s.updateDal(protosObjectModel.getDal(), true);
                }
                s.updateService(protosObjectModel.getSvc(), true);
                s.flush();
            }
        }
    }

    private void generate_layout_base_dal(GenLayout layout) {
        if (layout.app_base_dal_jpa_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_base_dal_jpa, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                s.updateDal(ProtosObjectModel.DalType.JPA, false);
                s.flush();
            }
        }
        if (layout.app_base_dal_mongodb_exists) {
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_base_dal_mongodb, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                s.updateDal(ProtosObjectModel.DalType.MONGO, false);
                s.flush();
            }
        }
        if (layout.app_base_dal_exists) {
            if (layout.app_base_dal_jpa_exists || layout.app_base_dal_mongodb_exists) {
                throw new NIllegalArgumentException(NMsg.ofC("cannot have both app-base-dal-jpa and app-base-dal-mongo"));
            }
            ProtosObjectModel.DalType dt = protosObjectModel.getDal();
            AppMavenPomFileEditor s = new AppMavenPomFileEditor(layout.app_base_dal, runner, protosObjectModel, runMode);
            if (s.isGeneratable()) {
                s.updateDal(dt, true);
                s.flush();
            }
        }
    }

    private String createSuffix(ProtosObjectModel.DalType d) {
        switch (d) {
            case JPA:
                return "jpa";
            case MONGO:
                return "mongodb";
        }
        throw new NIllegalArgumentException(NMsg.ofC("unknown dal type " + d));
    }

    private String createSuffix(ProtosObjectModel.SvcType d) {
        switch (d) {
            case IMPL:
                return "impl";
            case REST:
                return "rest-cli";
        }
        throw new NIllegalArgumentException(NMsg.ofC("unknown svc type " + d));
    }

    private String createSuffix(ProtosObjectModel.WsType d) {
        switch (d) {
            case REST:
                return "rest";
            case GRPC:
                return "grpc";
        }
        throw new NIllegalArgumentException(NMsg.ofC("unknown svc type " + d));
    }

    public void updateDal(ProtosObjectModel.DalType dt, boolean includeOthers) {
        String protosVersion = protosObjectModel.getVersion();
        if (NBlankable.isBlank(protosVersion)) {
            throw new NIllegalArgumentException(NMsg.ofC("missing protos version"));
        }
        ids.add(NId.of("net.obnevex.protos.core", "protos-core-dal-" + createSuffix(dt), protosVersion));
        if (protosObjectModel.getModules() != null) {
            for (ProtosObjectModel.Module module : protosObjectModel.getModules()) {
                ProtosObjectModel.DalType pdt = module.getDal();
                ProtosObjectModel.SvcType svcType = module.getSvc();
                if (svcType == null) {
                    svcType = protosObjectModel.getSvc();
                }
                if (svcType == null) {
                    throw new NIllegalArgumentException(NMsg.ofC("missing protos service type"));
                }
                if (svcType != ProtosObjectModel.SvcType.IMPL) {
                    continue;
                }
                ProtosObjectModel.DalType dtOk = dt;
                if (dtOk == ProtosObjectModel.DalType.ANY) {
                    dtOk = protosObjectModel.getDal();
                } else if (dtOk == ProtosObjectModel.DalType.NONE) {
                    continue;
                }
                if (pdt != null && pdt != dt) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "module", "dal-" + createSuffix(dt)));
            }
        }
        if (protosObjectModel.getDrivers() != null) {
            for (ProtosObjectModel.Driver module : protosObjectModel.getDrivers()) {
                ProtosObjectModel.DalType pdt = module.getDal();
                if (pdt == null) {
                    continue;
                }
                if (pdt == ProtosObjectModel.DalType.ANY) {
                    if (dt != null) {
                        pdt = dt;
                    } else {
                        pdt = protosObjectModel.getDal();
                    }
                } else if (pdt == ProtosObjectModel.DalType.NONE) {
                    continue;
                }
                ProtosObjectModel.DalType dtOk = dt;
                if (pdt != null && pdt != dt) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "driver", "dal-" + createSuffix(dt)));
            }
        }

    }

    public void flush() {
        updatePart(idsToDependencyLines(ids));
    }

    private List<String> idsToDependencyLines(List<NId> ids) {
        return ids.stream().sorted().distinct()
                .map(id -> "<dependency><groupId>" + id.getGroupId() + "</groupId><artifactId>" + id.getArtifactId()
                        + "</artifactId><version>" + id.getVersion() + "</version></dependency>")
                .toList();
    }

    public void updateService(ProtosObjectModel.SvcType defaultType, boolean includeOthers) {
        String protosVersion = protosObjectModel.getVersion();
        if (NBlankable.isBlank(protosVersion)) {
            throw new NIllegalArgumentException(NMsg.ofC("missing protos version"));
        }
        ids.add(NId.of("net.obnevex.protos.core", "protos-core-service-" + createSuffix(defaultType), protosVersion));
        if (protosObjectModel.getModules() != null) {
            for (ProtosObjectModel.Module module : protosObjectModel.getModules()) {
                ProtosObjectModel.SvcType svcType = module.getSvc();
                ProtosObjectModel.SvcType dtOk = defaultType;
                if (defaultType != null && defaultType != svcType) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "module", "service-" + createSuffix(dtOk)));
            }
        }
        if (protosObjectModel.getDrivers() != null) {
            for (ProtosObjectModel.Driver module : protosObjectModel.getDrivers()) {
                ProtosObjectModel.SvcType svcType = ProtosObjectModel.SvcType.IMPL;
                ProtosObjectModel.SvcType dtOk = defaultType;
                if (defaultType != null && defaultType != svcType) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "driver", "service-" + createSuffix(dtOk)));
            }
        }
        if (protosObjectModel.getExtensions() != null) {
            for (ProtosObjectModel.Extension module : protosObjectModel.getExtensions()) {
                ProtosObjectModel.SvcType svcType = ProtosObjectModel.SvcType.IMPL;
                ProtosObjectModel.SvcType dtOk = defaultType;
                if (defaultType != null && defaultType != svcType) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "extension", "service-" + createSuffix(dtOk)));
            }
        }

    }

    private void updateWs(ProtosObjectModel.WsType defaultType, boolean includeOthers) {
        String protosVersion = protosObjectModel.getVersion();
        if (NBlankable.isBlank(protosVersion)) {
            throw new NIllegalArgumentException(NMsg.ofC("missing protos version"));
        }
        ids.add(NId.of("net.obnevex.protos.core", "protos-core-ws-" + createSuffix(defaultType), protosVersion));
        if (protosObjectModel.getModules() != null) {
            for (ProtosObjectModel.Module module : protosObjectModel.getModules()) {
                ProtosObjectModel.WsType svcType = module.getWs();
                ProtosObjectModel.WsType dtOk = defaultType;
                if (defaultType != null && defaultType != svcType) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "module", "ws-" + createSuffix(dtOk)));
            }
        }
        if (protosObjectModel.getExtensions() != null) {
            for (ProtosObjectModel.Extension module : protosObjectModel.getExtensions()) {
                ProtosObjectModel.WsType wsType = module.getWs();
                if (wsType == null) {
                    continue;
                }
                ProtosObjectModel.WsType dtOk = defaultType;
                if (wsType == ProtosObjectModel.WsType.ANY) {
                    if (defaultType != null) {
                        wsType = defaultType;
                    } else {
                        wsType = protosObjectModel.getWs();
                    }
                } else if (wsType == ProtosObjectModel.WsType.NONE) {
                    continue;
                }
                if (defaultType != null && defaultType != wsType) {
                    if (!includeOthers) {
                        continue;
                    }
                }
                ids.add(prepareId(module.getId(), "extension", "ws-" + createSuffix(dtOk)));
            }
        }

    }

    // completes a short id with the protos default group, artifact prefix and version, then appends the layer suffix
    private NId prepareId(String id2, String type, String suffix) {
        String protosVersion = protosObjectModel.getVersion();
        NId id = NId.of(id2);
        NIdBuilder nid = id.builder();
        String types = type + "s";
        if (NBlankable.isBlank(nid.getGroupId())) {
            nid.setGroupId("net.obnevex.protos." + types);
            if (nid.getArtifactId() == null || !nid.getArtifactId().startsWith("protos-" + type + "-")) {
                nid.setArtifactId("protos-" + type + "-" + nid.getArtifactId());
            }
        }
        if (NBlankable.isBlank(nid.getVersion())) {
            nid.setVersion(protosVersion);
        }
        nid.setArtifactId(nid.getArtifactId() + "-" + suffix);
        return nid.build();
    }

    private static class PartInfo {

        int startPos = -1;
        int endPos = -1;
    }

    private PartInfo resolvePart() {
        List<String> allLines = path.lines().toList();
        return resolvePart(allLines);
    }

    private PartInfo resolvePart(List<String> allLines) {
        int startPos = -1;
        int endPos = -1;
        for (int i = 0; i < allLines.size(); i++) {
            String trimmed = allLines.get(i).trim();
            if (trimmed.matches("<!--[ ]*\\[GENERATED:protos].*-->")) {
                if (startPos >= 0) {
                    throw new NIllegalArgumentException(NMsg.ofC("[%s] multiple definitions of %s", path, trimmed));
                }
                startPos = i;
            }
            if (trimmed.matches("<!--[ ]*\\[/GENERATED:protos].*-->")) {
                if (endPos >= 0) {
                    throw new NIllegalArgumentException(NMsg.ofC("[%s] multiple definitions of %s", path, trimmed));
                }
                if (startPos < 0) {
                    throw new NIllegalArgumentException(NMsg.ofC("[%s] closing before encountering %s", path, trimmed));
                }
                endPos = i;
            }
        }
        if (startPos < 0 && endPos < 0) {
            return null;
        }
        if (startPos < 0) {
            throw new NIllegalArgumentException(NMsg.ofC("[%s] missing %s", path,
                    START
            ));
        }
        if (endPos < 0) {
            throw new NIllegalArgumentException(NMsg.ofC("[%s] missing %s", path,
                    END
            ));
        }
        PartInfo info = new PartInfo();
        info.startPos = startPos;
        info.endPos = endPos;
        return info;
    }

    private void updatePart(List<String> newLinesNonIndented) {
        List<String> allLines = path.lines().toList();
        PartInfo info = resolvePart(allLines);
        if (info == null) {
            throw new NIllegalArgumentException(NMsg.ofC("[%s] missing %s", path,
                    START
            ));
        }
        String startLine = allLines.get(info.startPos);
        String indent = startLine.substring(0, startLine.indexOf(startLine.trim()));
        List<String> indentedNewLines = newLinesNonIndented.stream().map(line -> line.isEmpty() ? line : (indent + line))
                .toList();

        List<String> oldLines = new ArrayList<>();
        for (int i = info.startPos + 1; i < info.endPos; i++) {
            oldLines.add(allLines.get(i));
        }
        if (oldLines.equals(indentedNewLines)) {
            NOut.println(NMsg.ofC("[%s] upto date", path));
        } else {
            switch (runMode) {
                case TRACE: {
                    NOut.println(NMsg.ofC("[DRY][%s] WRITE TO FILE", path));
                    for (int i = 0; i <= info.startPos; i++) {
                        NOut.println(NMsg.ofC("[DRY][%s]>> %s", path, allLines.get(i)));
                    }
                    for (String line : indentedNewLines) {
                        NOut.println(NMsg.ofC("[DRY][%s]>> %s", path, line));
                    }
                    for (int i = info.endPos; i < allLines.size(); i++) {
                        NOut.println(NMsg.ofC("[DRY][%s]>> %s", path, allLines.get(i)));
                    }
                    break;
                }
                case OVERRIDE: {
                    NOut.println(NMsg.ofC("[%s] WRITE TO FILE", path));
                    try (PrintStream out = path.getPrintStream()) {
                        for (int i = 0; i <= info.startPos; i++) {
                            out.println(allLines.get(i));
                        }
                        for (String line : indentedNewLines) {
                            out.println(line);
                        }
                        // the last line is written without a trailing line separator
                        for (int i = info.endPos; i < allLines.size(); i++) {
                            if (i < (allLines.size() - 1)) {
                                out.println(allLines.get(i));
                            } else {
                                out.print(allLines.get(i));
                            }
                        }
                    }
                    break;
                }
                case TEMP: {
                    NPath tempPath = path.resolveSibling("pom.temp.xml");
                    NOut.println(NMsg.ofC("[%s] WRITE TO FILE", tempPath));
                    try (PrintStream out = tempPath.getPrintStream()) {
                        for (int i = 0; i <= info.startPos; i++) {
                            out.println(allLines.get(i));
                        }
                        for (String line : indentedNewLines) {
                            out.println(line);
                        }
                        for (int i = info.endPos; i < allLines.size(); i++) {
                            if (i < (allLines.size() - 1)) {
                                out.println(allLines.get(i));
                            } else {
                                out.print(allLines.get(i));
                            }
                        }
                    }
                    break;
                }
            }
        }

    }

}
