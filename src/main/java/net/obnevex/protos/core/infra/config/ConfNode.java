/*
 * Wraps a possibly absent NElement and looks up nested nodes by dot-separated paths. resolveAll
 * splits the path and recurses one segment at a time. Each segment is matched against the children
 * of an object, or against the key or value side of a pair. The remaining segments are then
 * resolved from every match, and all results are gathered. resolve keeps only the first result, or
 * an empty node when nothing matches.
 */
package net.obnevex.protos.core.infra.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NObjectElement;
import net.obnevex.nuts.elem.NPairElement;
import net.obnevex.nuts.elem.NUpletElement;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;

public class ConfNode {

    /**
     * Null means the node is absent; get throws and isPresent returns false in that case.
     */
    private NElement value;

    public static ConfNode of(NElement value) {
        return new ConfNode(value);
    }

    public NElement get() {
        if (value == null) {
            throw new IllegalArgumentException("missing value");
        }
        return value;
    }

    public ConfNode(NElement value) {
        this.value = value;
    }

    public List<ConfNode> resolveAll(String path) {
        List<String> split = NStringUtils.split(path, ".");
        // An empty split gives no matches, whereas an empty list in the private overload returns
        // this node.
        if (split.isEmpty()) {
            return new ArrayList<>();
        }

        return resolveAll(split);
    }

    private boolean isName(NElement k, String name) {
        // Keys that are not strings never match, so those entries are skipped.
        if (k.isAnyString()) {
            return k.asStringValue().get().equals(name);
        }
        return false;
    }

    private List<ConfNode> resolveAll(List<String> path) {
        if (path.isEmpty()) {
            // Base case: once every segment is consumed, the current node is the match.
            return new ArrayList<>(Arrays.asList(this));
        }
        String curr = path.get(0);
        // For the path [a, b], curr is "a" and rest is [b], which is resolved from each child
        // named "a".
        List<String> rest = new ArrayList<>(path.subList(1, path.size()));
        List<ConfNode> ok = new ArrayList<>();
        if (value == null) {
            return ok;
        }
        switch (value.type()) {
            // On a pair only "key" or "value" match, and the rest of the path is resolved from that side.
            case PAIR: {
                switch (curr) {
                    case "key": {
                        return ConfNode.of(value.asPair().get().key()).resolveAll(rest);
                    }
                    case "value": {
                        return ConfNode.of(value.asPair().get().value()).resolveAll(rest);
                    }
                }
                break;
            }
            // Every matching child contributes results in child order, so duplicate keys yield
            // several nodes; other child types are ignored.
            case OBJECT: {
                List<NElement> list = value.toObject().get().children();
                for (NElement e : list) {
                    switch (e.type()) {
                        case PAIR: {
                            NPairElement ep = e.asPair().get();
                            NElement k = ep.key();
                            if (isName(k, curr)) {
                                ok.addAll(ConfNode.of(ep.value()).resolveAll(rest));
                            }
                            break;
                        }
                        case NAMED_UPLET: {
                            NUpletElement ep = e.asUplet().get();
                            if (ep.name().equals(curr)) {
                                // The uplet itself, not one of its parts, becomes the node for the
                                // remaining segments.
                                ok.addAll(ConfNode.of(ep).resolveAll(rest));
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
        return ok;
    }

    public ConfNode resolve(String path) {
        List<ConfNode> confNodes = resolveAll(path);
        if (confNodes.isEmpty()) {
            // An empty node instead of null lets callers chain resolve and test isPresent.
            return ConfNode.of(null);
        }
        // With several matches, the first in child order is used.
        if (confNodes.size() > 1) {
            return confNodes.get(0);
        }
        return confNodes.get(0);
    }

    public boolean isPresent() {
        return value != null;
    }

    public NOptional<NElement> toOptional() {
        return NOptional.of(value);
    }
}
