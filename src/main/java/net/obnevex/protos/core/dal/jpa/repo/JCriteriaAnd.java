/*
 * Conjunction node: it renders its children's query strings joined by AND inside parentheses. It
 * merges their parameter maps into a new map on each call.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class JCriteriaAnd extends JCriteria {
    List<JCriteria> all = new ArrayList<>();

    public JCriteriaAnd(List<JCriteria> all) {
        this.all = all;
    }

    @Override
    public Map<String, Object> getArgs() {
        // Insertion order follows the children. When two children share a parameter name, the
        // later child's value wins.
        Map<String, Object> args = new LinkedHashMap<>();
        for (JCriteria c : all) {
            args.putAll(c.getArgs());
        }
        return args;
    }

    @Override
    public String getQueryString() {
        // An empty node renders as the always-true `(1=1)`, so enclosing text stays well formed.
        if (all.isEmpty()) {
            return "(1=1)";
        }
        // A single child is rendered as is, with no extra parentheses.
        if (all.size() == 1) {
            return all.get(0).getQueryString();
        }
        return "(" + all.stream().map(x -> x.getQueryString()).collect(Collectors.joining(" AND ")) + ")";
    }
}
