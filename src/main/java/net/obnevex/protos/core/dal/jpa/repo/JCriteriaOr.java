/*
 * Disjunction node: it renders its children joined by OR inside parentheses. It merges all their
 * parameters into a new map on each call.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class JCriteriaOr extends JCriteria {
    List<JCriteria> all = new ArrayList<>();

    public JCriteriaOr(List<JCriteria> all) {
        this.all = all;
    }

    @Override
    public String getQueryString() {
        // An empty node renders as the always-false `(1=0)`, so an empty OR matches nothing.
        if (all.isEmpty()) {
            return "(1=0)";
        }
        if (all.size() == 1) {
            return all.get(0).getQueryString();
        }
        return "(" + all.stream().map(x -> x.getQueryString()).collect(Collectors.joining(" OR ")) + ")";
    }

    @Override
    public Map<String, Object> getArgs() {
        // Children's maps are merged in order, and a duplicate parameter name keeps the last
        // child's value.
        Map<String, Object> args = new LinkedHashMap<>();
        for (JCriteria c : all) {
            args.putAll(c.getArgs());
        }
        return args;
    }

}
