/*
 * Turns a flat list of tree entities into a forest, using each entity's ancestor ids to pick its
 * parent. A temporary wrapper per id records its ancestors, its state and whether it stays a root.
 * A recursive pass resolves ancestors before attaching each node. A separate filter prunes a tree
 * by a predicate and reuses subtrees that come out unchanged.
 */
package net.obnevex.protos.core.service.impl.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.core.infra.model.AppTreeNode;

public class AppTreeNodeUtils {

    private static class AppTreeNodeToProcess<T extends AppTreeEntity> {
        private final String id;
        private boolean root = true;
        private String processed;
        private final AppTreeNode<T> n;
        /**
         * Insertion order follows the ancestor list; blank ids are skipped and repeated ids are
         * kept once.
         */
        private final Set<String> parents = new LinkedHashSet<>();

        public AppTreeNodeToProcess(T item) {
            n = new AppTreeNode<T>(item, new ArrayList<>());
            id = n.getValue().getId();
            if (n.getValue() != null && n.getValue().getHierarchyInfo() != null && n.getValue().getHierarchyInfo().getAncestorIds() != null) {
                for (String parentId : n.getValue().getHierarchyInfo().getAncestorIds()) {
                    if (!NBlankable.isBlank(parentId)) {
                        this.parents.add(parentId);
                    }
                }
            }
        }
    }

    public static <T extends AppTreeEntity> List<AppTreeNode<T>> toNodes(List<T> items) {
        Map<String, AppTreeNodeToProcess<T>> byIdToProcess = new HashMap<>();
        for (T item : items) {
            // When two items share an id, the first one wins and later ones are dropped.
            if (!byIdToProcess.containsKey(item.getId())) {
                byIdToProcess.put(item.getId(), new AppTreeNodeToProcess<>(item));
            }
        }
        for (AppTreeNodeToProcess<T> value : byIdToProcess.values()) {
            process(value, byIdToProcess);
        }
        // Roots are the nodes with no ancestor present in the input. Their order follows HashMap
        // iteration, not input order.
        return byIdToProcess.values().stream()
                .filter(x -> x.root).map(x -> x.n)
                .collect(Collectors.toList()
                );
    }

    private static <T extends AppTreeEntity> void process(AppTreeNodeToProcess<T> value, Map<String, AppTreeNodeToProcess<T>> byIdToProcess) {
        // processed is null before the visit, IN_PROGRESS during it and DONE after. Reaching an
        // IN_PROGRESS node again means the ancestor links loop.
        if (value.processed != null) {
            if (value.processed.equals("IN_PROGRESS")) {
                throw new IllegalArgumentException("cyclical node");
            }
            return;
        }
        value.processed = "IN_PROGRESS";
        AppTreeNodeToProcess<T> best = null;
        for (String parentsToProcess : value.parents) {
            AppTreeNodeToProcess<T> e = byIdToProcess.get(parentsToProcess);
            if (e != null) {
                process(e, byIdToProcess);
                // This picks the present ancestor with the most ancestors of its own, i.e. the
                // deepest. For example, with ancestors A [] and B [A], the node goes under B. On a
                // tie the first in order wins, because the comparison is strict.
                if (best == null || best.parents.size() < e.parents.size()) {
                    best = e;
                }
            }
        }
        if (best != null) {
            best.n.getChildren().add(value.n);
            value.root = false;
        }
        value.processed = "DONE";
    }

    public static <T> AppTreeNode<T> filterNode(AppTreeNode<T> node, Predicate<T> valuePredicate) {
        if (node == null) {
            return node;
        }
        if (valuePredicate == null) {
            return node;
        }
        List<AppTreeNode<T>> children0 = node.getChildren();
        List<AppTreeNode<T>> children1 = new ArrayList<>();
        for (AppTreeNode<T> c : children0) {
            AppTreeNode<T> c2 = filterNode(c, valuePredicate);
            if (c2 == null) {
                continue;
            }
            children1.add(c2);
        }
        // A node survives if it matches or has a surviving child. A node whose children all fail
        // but that itself matches is kept.
        if (children1.isEmpty()) {
            if (!valuePredicate.test(node.getValue())) {
                return null;
            } else if (children0.isEmpty()) {
                return node;
            } else {
                // The node gets a new instance with an empty child list, so the original tree is
                // not modified.
                return new AppTreeNode<T>(node.getValue(), children1);
            }
        } else if (children0.size() == children1.size() && sameInstances(children0, children1)) {
            return node;
        }
        return new AppTreeNode<T>(node.getValue(), children1);
    }

    /**
     * This assumes b is at least as long as a; the caller checks that the sizes are equal first.
     */
    private static <T> boolean sameInstances(List<AppTreeNode<T>> a, List<AppTreeNode<T>> b) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
