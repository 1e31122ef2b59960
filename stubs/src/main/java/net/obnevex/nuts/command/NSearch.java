// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.command;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.artifact.NDefinition;
import net.obnevex.nuts.util.NStream;

/**
 * A search of artifacts in the workspace's repositories. The stand-in opens no workspace and so
 * has no repository: the options are kept, and every search finds nothing.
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
        return NStream.of(new ArrayList<>());
    }
}
