// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.command;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import net.obnevex.nuts.artifact.NDefinition;
import net.obnevex.nuts.artifact.NDependency;
import net.obnevex.nuts.artifact.NDescriptor;
import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.artifact.NVersion;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NStream;

/**
 * A search of artifacts. The stand-in opens no workspace: it searches one repository of this
 * machine, the local Maven repository (the folder named by the system property maven.repo.local,
 * else ~/.m2/repository). An id "group:artifact#version" finds the POM
 * group/path/artifact/version/artifact-version.pom; an id without a version finds every version
 * there, oldest first (the newest alone when latest). Each descriptor is read from its POM: the
 * name and the direct dependencies, with the POM's ${...} properties resolved. The transitive and
 * fetch strategy options are kept: there is no other repository to reach.
 */
public final class NSearch {
    private final List<String> ids = new ArrayList<>();
    private boolean transitive;
    private boolean distinct;
    private boolean latest;
    private NFetchStrategy fetchStrategy = NFetchStrategy.ANYWHERE;

    private NSearch() {
    }

    public static NSearch of() {
        return new NSearch();
    }

    public NSearch transitive(boolean transitive) {
        this.transitive = transitive;
        return this;
    }

    public NSearch fetchStrategy(NFetchStrategy fetchStrategy) {
        this.fetchStrategy = fetchStrategy;
        return this;
    }

    public NSearch id(String id) {
        ids.add(id);
        return this;
    }

    public NSearch distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public NSearch latest(boolean latest) {
        this.latest = latest;
        return this;
    }

    public NStream<NDefinition> getResultDefinitions() {
        Path root = Paths.get(System.getProperty("maven.repo.local", Paths.get(System.getProperty("user.home"), ".m2", "repository").toString()));
        List<NDefinition> found = new ArrayList<>();
        for (String text : ids) {
            NId id = NId.of(text);
            if (id.groupId() == null) {
                continue;
            }
            Path dir = root.resolve(id.groupId().replace('.', '/')).resolve(id.artifactId());
            List<String> versions = new ArrayList<>();
            if (!id.version().isBlank()) {
                versions.add(id.version().value());
            } else if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.list(dir)) {
                    s.filter(Files::isDirectory).map(p -> p.getFileName().toString()).sorted(NSearch::compareVersions).forEach(versions::add);
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            if (latest && versions.size() > 1) {
                versions = versions.subList(versions.size() - 1, versions.size());
            }
            for (String version : versions) {
                Path pom = dir.resolve(version).resolve(id.artifactId() + "-" + version + ".pom");
                if (Files.isRegularFile(pom)) {
                    found.add(read(pom, NId.of(id.groupId(), id.artifactId(), NVersion.get(version).get())));
                }
            }
        }
        if (distinct) {
            Map<String, NDefinition> byId = new LinkedHashMap<>();
            found.forEach(d -> byId.putIfAbsent(d.descriptor().id().toString(), d));
            found = new ArrayList<>(byId.values());
        }
        return NStream.of(found);
    }

    /**
     * Numeric parts compare as numbers, others as text: 1.9 comes before 1.10.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]");
        String[] y = b.split("[.-]");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c = x[i].matches("\\d+") && y[i].matches("\\d+") ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(x.length, y.length);
    }

    private static NDefinition read(Path pom, NId id) {
        Element project;
        try {
            project = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom.toFile()).getDocumentElement();
        } catch (Exception ex) {
            throw new IllegalStateException("invalid POM " + pom, ex);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("project.groupId", id.groupId());
        properties.put("project.artifactId", id.artifactId());
        properties.put("project.version", id.version().value());
        for (Element p : children(child(project, "properties"), null)) {
            properties.put(p.getTagName(), p.getTextContent().trim());
        }
        List<NDependency> dependencies = new ArrayList<>();
        for (Element d : children(child(project, "dependencies"), "dependency")) {
            List<NId> exclusions = children(child(d, "exclusions"), "exclusion").stream()
                    .map(e -> NId.of(text(e, "groupId", properties), text(e, "artifactId", properties), NVersion.BLANK))
                    .collect(Collectors.toList());
            String groupId = text(d, "groupId", properties);
            String artifactId = text(d, "artifactId", properties);
            NVersion version = NVersion.get(text(d, "version", properties)).orElse(NVersion.BLANK);
            dependencies.add(new PomDependency(NId.of(groupId, artifactId, version).longName(), groupId, artifactId,
                    text(d, "classifier", properties), version, text(d, "optional", properties), text(d, "scope", properties), exclusions));
        }
        return new PomDefinition(new PomDescriptor(id, text(project, "name", properties), dependencies));
    }

    private static Element child(Element parent, String name) {
        List<Element> all = children(parent, name);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The child elements of the given name (of any name when null); none for a null parent.
     */
    private static List<Element> children(Element parent, String name) {
        List<Element> all = new ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e && (name == null || name.equals(e.getTagName()))) {
                all.add(e);
            }
        }
        return all;
    }

    /**
     * The text of the child element, with its ${...} properties resolved (unknown ones are kept);
     * null when there is no such child.
     */
    private static String text(Element parent, String name, Map<String, String> properties) {
        Element e = child(parent, name);
        if (e == null) {
            return null;
        }
        return NMsg.ofV(e.getTextContent().trim(), properties).toString();
    }

    record PomDefinition(NDescriptor descriptor) implements NDefinition {
    }

    record PomDescriptor(NId id, String name, List<NDependency> dependencies) implements NDescriptor {
    }

    record PomDependency(String fullName, String groupId, String artifactId, String classifier, NVersion version,
                         String optional, String scope, List<NId> exclusions) implements NDependency {
    }
}
