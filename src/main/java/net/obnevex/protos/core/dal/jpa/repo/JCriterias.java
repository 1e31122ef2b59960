/*
 * Builds JPQL predicate fragments as JCriteria trees from query-selector objects. It covers
 * equality, exclusion, in/not-in lists, string matching, ranges, null checks, hierarchy links and
 * the deleted flag. Each leaf is a JCriteriaLeaf holding a condition string with named
 * placeholders, plus the values bound to them through with(...). Placeholder names come from one
 * counter per instance, so every fragment combined into a single query must be built by the same
 * JCriterias to keep names distinct. Builders return null when a selector asks for nothing, and
 * composite builders pass such nulls into and/or, leaving JCriteria.ofAnd and ofOr to handle them.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.CompQuerySelector;
import net.obnevex.protos.core.infra.entity.query.DoubleQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.LongQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.expr.CFunction;
import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;

public class JCriterias {
    /**
     * Counter behind nextParam; it only grows, so names from one instance never repeat.
     */
    private int paramIndex;

    public JCriteria and(JCriteria... items){
        return JCriteria.ofAnd(items);
    }
    public JCriteria or(JCriteria... items){
        return JCriteria.ofOr(items);
    }

    /**
     * A true nullified flag wins over eq, and no other part of the selector is read here. Null
     * comes back when neither applies.
     */
    public <Q extends AppQuery<Q>> JCriteria whereParent(StringQuerySelector<Q> parentId) {
        if (parentId != null) {
            if (parentId.getNullified() != null && parentId.getNullified()) {
                // Uses the fixed alias a, so the enclosing query must name its entity a.
                return whereIsNull("a.hierarchyInfo.parentId");
            } else if (parentId.getEq() != null) {
                return whereEq("a.hierarchyInfo.parentId", parentId.getEq());
            }
        }
        return null;
    }

    /**
     * where must not be null, since isNever is called on it directly. mapper converts each
     * selector value (eq, ne and every in and nin element) into the stored form before it is
     * bound.
     */
    public <A, B extends AppQuery<B>,C> JCriteria  whereContainsMappedVal(
            String name
            , AppQuerySelector<A, B> where
            , Function<A, C> mapper) {
        if (where.isNever()) {
            return whereFalse();
        } else {
            // eq and ne, mapped too, are and-ed with in and nin.
            JCriteria eqNe = and(where.getEq() == null ? null : whereEq(name, mapper.apply(where.getEq())),
                    where.getNe() == null ? null : whereNe(name, mapper.apply(where.getNe())));
            if (!where.isEmpty()) {
                // When both lists are set, the result is the include set minus the exclude set,
                // with both mapped first. For example, in {A,B} and nin {B} give "in {A}". If the
                // difference is empty, no row matches.
                if (where.isMixed()) {
                    Set<C> include = where.getIn().stream().map(mapper).collect(Collectors.toSet());
                    Set<C> exclude = where.getNin().stream().map(mapper).collect(Collectors.toSet());
                    include.removeAll(exclude);
                    // An empty difference short-circuits to whereFalse, dropping eqNe as well,
                    // since no row can match anyway.
                    return include.isEmpty() ? whereFalse() : and(eqNe, whereInCollection(name,include));
                } else if (where.hasIn()) {
                    // Mapping into a set merges values that map to the same result, so a single
                    // distinct value becomes an equality test through whereInCollection.
                    return and(eqNe, whereInCollection(name, where.getIn().stream().map(mapper).collect(Collectors.toSet())));
                } else if (where.hasNin()) {
                    return and(eqNe, whereNotInCollection(name, where.getNin().stream().map(mapper).collect(Collectors.toSet())));
                }
            }
            // Reached when no in or nin list applies, leaving only the eq/ne part, which may be
            // null.
            return eqNe;
        }
    }

    /**
     * A row matches when hierarchyInfo.ancestorIds is null (only if nullified is true) and the
     * array holds the eq id or any in id. Example: eq "r" and in {"s","t"} give three
     * array_contains tests or-ed together.
     */
    public JCriteria whereAncestor(StringQuerySelectorData ancestorId) {
        if (ancestorId != null) {
            JCriteria c1 = null;
            if (ancestorId.getNullified() != null && ancestorId.getNullified()) {
                c1=and(c1,whereIsNull("hierarchyInfo.ancestorIds"));
            }
            JCriteria c2 = null;
            if (ancestorId.getEq() != null) {
                // c2 starts null, so the first or(...) call receives a null member.
                c2=or(c2,whereArrayContains("hierarchyInfo.ancestorIds", ancestorId.getEq()));
            }
            if (ancestorId.getIn() != null && !ancestorId.getIn().isEmpty()) {
                for (String id : ancestorId.getIn()) {
                    c2=or(c2,whereArrayContains("hierarchyInfo.ancestorIds", id));
                }
            }
            // With neither part set, this is and(null, null); nin and ne are not read.
            c1=and(c1,c2);

            return c1;
        }
        return null;
    }

    /**
     * Adds the listed ids themselves to whereAncestor's matches. With in {"s"}, a row matches if
     * its id is "s" or its ancestorIds contain "s"; eq is applied only to ancestors, not to id.
     */
    public JCriteria whereSelfOrAncestor(StringQuerySelectorData ancestorId) {
        if (ancestorId != null) {
            return or(whereAncestor(ancestorId),ancestorId.getIn() == null ? null : whereInCollection("id", ancestorId.getIn()));
        }
        return null;
    }

    /**
     * Pre-increment makes the first name "p1", then "p2", and so on.
     */
    public String nextParam() {
        paramIndex++;
        return "p" + paramIndex;
    }

    /**
     * Mixed selectors bind the in set minus the nin set; for example, in {X,Y} and nin {Y} bind
     * {X}. Unlike whereInCollection, a single-element list still uses "in" here, and eq and ne are
     * not read.
     */
    public <E extends Enum,Q extends AppQuery<Q>> JCriteria whereEnumQuerySelector(String name, EnumQuerySelector<E,Q> where) {
        if (where != null) {
            if (where.isMixed()) {
                Set<E> include = new HashSet<>(where.getIn());
                Set<E> exclude = new HashSet<>(where.getNin());
                include.removeAll(exclude);
                String np = nextParam();
                return new JCriteriaLeaf(name + " in (:" + np + ")").with(np, include);
            } else if (where.hasIn()) {
                String np = nextParam();
                return new JCriteriaLeaf(name + " in (:" + np + ")").with(np, where.getIn());
            } else if (where.hasNin()) {
                String np = nextParam();
                return new JCriteriaLeaf(name + " not in (:" + np + ")").with(np, where.getNin());
            }
        }
        return null;
    }

    /**
     * Null checks bind no parameter, so they do not advance paramIndex.
     */
    public JCriteria whereIsNull(String name) {
        return new JCriteriaLeaf(name + " is null");
    }
    public JCriteria whereIsNonNull(String name) {
        return new JCriteriaLeaf(name + " is not null");
    }

    /**
     * Converts to the data form and delegates; a null selector gives null.
     */
    public <Q extends AppQuery<Q>> JCriteria whereBooleanQuerySelector(String name,final BooleanQuerySelector<Q> value) {
        return value==null?null:whereBooleanQuerySelector(name,value.toData());
    }
    /**
     * A set nullified flag decides alone (true gives is null, false gives is not null), and eq is
     * then ignored. Otherwise eq becomes an equality test through whereIsNonNull(name, v).
     */
    public JCriteria whereBooleanQuerySelector(String name,final BooleanQuerySelectorData value) {
        if(value!=null){
            Boolean n=value.getNullified();
            if(n!=null){
                if(n){
                    return whereIsNull(name);
                }else{
                    return whereIsNonNull(name);
                }
            }
            Boolean v=value.getEq();
            if(v!=null){
                return whereIsNonNull(name, v);
            }
        }
        return null;
    }

    /**
     * Each of in, nin, eq and ne matches on name.id when any referenced value has a non-blank id,
     * and otherwise falls back to name.shortName; all resulting parts are and-ed. Example: in {ref
     * with id "7", ref with only shortName "x"} gives just name.id = "7". The id list is
     * non-empty, so the short-name fallback is skipped, and a single value becomes an equality
     * test.
     */
    public <A extends AppEntityRef, Q extends AppQuery<Q>> JCriteria whereRefQuerySelector(final String name, final AppQuerySelector<A, Q> where) {
        if (where != null) {
            List<JCriteria> all = new ArrayList<>();
            Set<A> in = where.getIn();
            if (in != null) {
                // Null refs and refs with blank ids are dropped before choosing which column to
                // use.
                List<String> in2 = in.stream().map(x -> x == null ? null : x.getId()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                if(!in2.isEmpty()){
                    String nn = name + ".id";
                    all.add(whereInCollection(nn, in2));
                }else{
                    in2 = in.stream().map(x -> x == null ? null : x.getShortName()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                    if(!in2.isEmpty()){
                        String nn = name + ".shortName";
                        all.add(whereInCollection(nn, in2));
                    }
                }
            }

            Set<A> nin = where.getNin();
            if (nin != null) {
                List<String> nin2 = nin.stream().map(x -> x == null ? null : x.getId()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                String nn =name + ".id";
                if(!nin2.isEmpty()){
                    all.add(whereNotInCollection(nn, nin2));
                }else{
                    nin2 = nin.stream().map(x -> x == null ? null : x.getShortName()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                    nn =name + ".shortName";
                    if(!nin2.isEmpty()){
                        all.add(whereNotInCollection(nn, nin2));
                    }
                }
            }
            String eq = where.getEq() == null ? null : where.getEq().getId();
            if (!NBlankable.isBlank(eq)) {
                String nn = name + ".id";
                all.add(whereEq(nn, eq));
            }else{
                eq = where.getEq() == null ? null : where.getEq().getShortName();
                if (!NBlankable.isBlank(eq)) {
                    String nn = name + ".shortName";
                    all.add(whereEq(nn, eq));
                }
            }

            String ne = where.getNe() == null ? null : where.getNe().getId();
            if (!NBlankable.isBlank(ne)) {
                String nn = name + ".id";
                all.add(whereNe(nn, ne));
            }else{
                ne = where.getNe() == null ? null : where.getNe().getShortName();
                if (!NBlankable.isBlank(ne)) {
                    String nn = name + ".shortName";
                    all.add(whereNe(nn, ne));
                }
            }
            // Returns null rather than an empty conjunction when no part produced a condition.
            if (!all.isEmpty()) {
                return JCriteria.ofAnd(all.toArray(new JCriteria[0]));
            }
        }
        return null;
    }
    /**
     * Only ids are used here, with no short-name fallback. in becomes an exists subquery over
     * name, aliased b, testing b.id against the bound list even for a single id. nin, eq and ne
     * compare name.id directly.
     */
    public <A extends AppEntityRef, Q extends AppQuery<Q>> JCriteria whereRefQuerySelectorMemberOf(String name, AppQuerySelector<A, Q> where) {
        if (where != null) {
            String nn = name + ".id";
            List<JCriteria> all = new ArrayList<>();
            Set<A> in = where.getIn();
            if (in != null) {
                List<String> in2 = in.stream().map(x -> x == null ? null : x.getId()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                if(!in2.isEmpty()){
                    String np = nextParam();
                    JCriteriaLeaf c = new JCriteriaLeaf("exists(select b from " + name + " b where b.id in (:" + np + "))" );
                    // Binds the id list into the leaf's argument map under the generated name.
                    c.getArgs().put(np,in2);
                    all.add(c);
                }
            }
            Set<A> nin = where.getNin();
            if (nin != null) {
                List<String> nin2 = nin.stream().map(x -> x == null ? null : x.getId()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                if(!nin2.isEmpty()){
                    all.add(whereNotInCollection(nn, nin2));
                }
            }
            String eq = where.getEq() == null ? null : where.getEq().getId();
            if (!NBlankable.isBlank(eq)) {
                all.add(whereEq(nn, eq));
            }
            String ne = where.getNe() == null ? null : where.getNe().getId();
            if (!NBlankable.isBlank(ne)) {
                all.add(whereNe(nn, ne));
            }
            if (!all.isEmpty()) {
                return JCriteria.ofAnd(all.toArray(new JCriteria[0]));
            }
        }
        return null;
    }

    /**
     * Every set part is and-ed: nullified, eq, contains, like, startWith, endsWith and in.
     * caseInsensitive applies to eq and the pattern parts but not to in. Example: contains "ab"
     * with caseInsensitive gives lower(name) like lower(:p), with p bound to "%ab%".
     */
    public <E extends Enum,Q extends AppQuery<Q>> JCriteria whereStringQuerySelector(String name,final StringQuerySelector<Q> value) {
        JCriteria criteria = null;
        if(value!=null){
            boolean caseInsensitive=value.getCaseInsensitive()!=null &&value.getCaseInsensitive();
            Boolean n=value.getNullified();
            if(n!=null){
                if(n){
                    criteria= JCriteria.and(criteria,whereIsNull(name));
                }else{
                    criteria= JCriteria.and(criteria,whereIsNonNull(name));
                }
            }
            String v=value.getEq();
            if(v!=null){
                // Case-insensitive equality wraps both sides in lower(); the plain branch emits
                // name=:p.
                if(caseInsensitive) {
                    criteria = JCriteria.and(criteria, whereIsNonNull(name, v,caseInsensitive));
                }else{
                    criteria = JCriteria.and(criteria, whereIsNonNull(name, v));
                }
            }
            v=value.getContains();
            if(v!=null){
                criteria= JCriteria.and(criteria,whereContainsNonNull(name,v,caseInsensitive));
            }
            v=value.getLike();
            if(v!=null){
                criteria= JCriteria.and(criteria,whereLikeNonNull(name,v,caseInsensitive));
            }
            v=value.getStartWith();
            if(v!=null){
                criteria= JCriteria.and(criteria,whereStartsWithNonNull(name,v,caseInsensitive));
            }
            v=value.getEndsWith();
            if(v!=null){
                criteria= JCriteria.and(criteria,whereEndsWithNonNull(name,v,caseInsensitive));
            }
            if(value.getIn()!=null && value.getIn().size()>0){
                criteria= JCriteria.and(criteria,whereContainsVal2(name,value.getIn()));
            }
        }
        return criteria;
    }

    /**
     * Appends the % wildcard, so "ab" becomes the pattern "ab%".
     */
    private JCriteria whereStartsWithNonNull(String name, String v,boolean caseInsensitive) {
        if (v != null) {
            return whereLikeNonNull(name, v + "%", caseInsensitive);
        }
        return null;
    }
    /**
     * Gives the same result as whereInCollection.
     */
    public  <A,B extends AppQuery<B>> JCriteria whereContainsVal2(String name, Collection<A> where) {
        return whereInCollection(name, where);
    }

    /**
     * where must not be null. An empty collection returns null. One element becomes name=:p
     * through whereIsNonNull(name, Object), which returns null if that element is null. Two or
     * more bind the whole collection to "name in :p". Example: ["a"] gives name=:p1, while
     * ["a","b"] gives name in :p1, with the number depending on the counter.
     */
    public  <A,B extends AppQuery<B>> JCriteria whereInCollection(String name, Collection<A> where) {
        if (!where.isEmpty()) {
            if (where.size() == 1) {
                // The loop only reads the sole element and returns on its first pass.
                for (A a : where) {
                    return whereIsNonNull(name, a);
                }
            }
            String p = nextParam();
            return new JCriteriaLeaf(name + " in :" + p).with(p, where);
        }
        return null;
    }

    /**
     * Mirrors whereInCollection: one element becomes name<>:p, and several become "not in".
     */
    public  <A,B extends AppQuery<B>> JCriteria whereNotInCollection(String name, Collection<A> where) {
        if (!where.isEmpty()) {
            if (where.size() == 1) {
                for (A a : where) {
                    return whereIsDifferentNonNull(name, a);
                }
            }
            String p = nextParam();
            return new JCriteriaLeaf(name + " not in :" + p).with(p, where);
        }
        return null;
    }

    /**
     * Prepends the % wildcard, so "ab" becomes "%ab".
     */
    private JCriteria whereEndsWithNonNull(String name, String v,boolean caseInsensitive) {
        if (v != null) {
            return whereLikeNonNull(name, "%" + v,caseInsensitive);
        }
        return null;
    }

    /**
     * Wraps v in % on both sides; with caseInsensitive, both the column and the pattern pass
     * through lower().
     */
    public JCriteria whereContainsNonNull(String name, String v,boolean caseInsensitive) {
        if (v != null) {
            String p=nextParam();
            if (caseInsensitive) {
                return new JCriteriaLeaf("lower(" + name + ") like lower(:"+p+")").with(p,"%" + v + "%");
            }
            return new JCriteriaLeaf(name + " like :"+p).with(p,"%" + v + "%");
        }
        return null;
    }

    private JCriteria whereIsNonNull(String name, String v,boolean caseInsensitive) {
        if (v != null) {
            String p=nextParam();
            if (caseInsensitive) {
                return new JCriteriaLeaf("lower(" + name + ")=lower(:"+p+")").with(p,v);
            }
            return new JCriteriaLeaf(name + "=:"+p).with(p,v);
        }
        return null;
    }

    private JCriteria whereLikeNonNull(String name, String v,boolean caseInsensitive) {
        if (v != null) {
            String p=nextParam();
            if (caseInsensitive) {
                return new JCriteriaLeaf("lower(" + name + ") like lower(:"+p+")").with(p,v);
            }
            return new JCriteriaLeaf(name + " like :"+p).with(p,v);
        }
        return null;
    }

    /**
     * Emits an equality test name=:p, the same text as whereEq; a null v gives null.
     */
    public JCriteria whereIsNonNull(String name, Object v) {
        if (v != null) {
            String p=nextParam();
            return new JCriteriaLeaf(name + "=:"+p).with(p,v);
        }
        return null;
    }

    /**
     * selector must not be null; its four parts are passed on unchanged.
     */
    public <T,Q extends AppQuery<Q>> JCriteria whereQuerySelector(String expr, AppQuerySelector<T,Q> selector) {
        return whereCriteriaInEqNeNonBlank(expr, selector.getIn(), selector.getNin(), selector.getEq(), selector.getNe());
    }

    /**
     * Blank elements of in and nin, and a blank eq or ne, are dropped via NBlankable, and each
     * remaining part is and-ed. For in {"a", ""}, only "a" remains, giving expr=:p. The filtered
     * lists are new, so the caller's collections are left as they were.
     */
    private <A> JCriteria whereCriteriaInEqNeNonBlank(String expr, Collection<A> in, Collection<A> nin, A eq, A ne) {
        JCriteria c2 = null;
        if (in != null) {
            in = in.stream().filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
            if (!in.isEmpty()) {
                c2=and(c2, whereInCollection(expr, in));
            }
        }
        if (nin != null) {
            nin = nin.stream().filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
            if (!nin.isEmpty()) {
                c2=and(c2, whereNotInCollection(expr, nin));
            }
        }
        if (!NBlankable.isBlank(eq)) {
            c2=and(c2, whereEq(expr, eq));
        }
        if (!NBlankable.isBlank(ne)) {
            c2=and(c2, whereNe(expr, ne));
        }
        return c2;
    }

    /**
     * A null value yields null (no condition), not an is-null test; whereCompare with EQ is the
     * path that maps null to is null.
     */
    public JCriteria whereEq(String name, Object v) {
        if (v != null) {
            String p=nextParam();
            return new JCriteriaLeaf(name + "=:"+p).with(p,v);
        }
        return null;
    }
    /**
     * name is an array column (a basic List attribute) that holds v.
     */
    public JCriteria whereArrayContains(String name, Object v) {
        // Unlike the other value builders, there is no null check here, so a null v is still
        // bound.
        String p=nextParam();
        return new JCriteriaLeaf("array_contains(" + name + ", :" + p + ")").with(p,v);
    }
    /**
     * A null v yields null rather than an is-not-null test.
     */
    public JCriteria whereNe(String name, Object v) {
        if (v != null) {
            String p=nextParam();
            return new JCriteriaLeaf(name + "<>:"+p).with(p,v);
        }
        return null;
    }
    /**
     * Produces the same text as whereNe.
     */
    public JCriteria whereIsDifferentNonNull(String name, Object v) {
        if (v != null) {
            String p=nextParam();
            return new JCriteriaLeaf(name + "<>:"+p).with(p,v);
        }
        return null;
    }

    /**
     * Whatever defaultValue is, a non-null v becomes an equality test with v; a null v gives null.
     */
    public JCriteria whereBooleanIs(String name, Boolean v, Boolean defaultValue) {
        if (v != null) {
            if (defaultValue == null) {
                return whereIsNonNull(name, v);
            } else if (defaultValue) {
                return v ? whereIsNonNull(name, true) : whereIsNonNull(name, false);
            } else {
                return v ? whereIsNonNull(name, true) : whereIsNonNull(name, false);
            }
        }
        return null;
    }

    /**
     * A constant-false condition that binds nothing, used where a selector admits no value.
     */
    public JCriteria whereFalse() {
        return new JCriteriaLeaf("1=2");
    }

    /**
     * Takes a raw BooleanQuerySelector, converts it to the data form and delegates; null gives
     * null.
     */
    public <Q extends AppQuery<Q>> JCriteria whereDeletedBooleanQuerySelector(BooleanQuerySelector deleted) {
        return deleted==null?null:whereDeletedBooleanQuerySelector(deleted.toData());
    }

    /**
     * Works on the fixed path a.trace.deleted, so the query must alias its entity as a. eq true
     * requires the flag to equal true. eq false accepts null or false, so rows never flagged count
     * as not deleted. A set nullified flag adds an is-null or is-not-null test, and-ed with any eq
     * part.
     */
    public JCriteria whereDeletedBooleanQuerySelector(BooleanQuerySelectorData deleted) {
        JCriteria criteria=null;
        if(deleted!=null){
            Boolean v;
            v=deleted.getEq();
            if(v!=null){
                if(v) {
                    criteria=and(criteria,whereBooleanIs("a.trace.deleted", true, false));
                }else{
                    JCriteria c2 = or(whereIsNull("a.trace.deleted"), whereEq("a.trace.deleted", false));
                    criteria=and(criteria,c2);
                }
            }
            v=deleted.getNullified();
            if(v!=null){
                if(v) {
                    criteria=and(criteria,whereIsNull("a.trace.deleted"));
                }else{
                    criteria=and(criteria,whereIsNonNull("a.trace.deleted"));
                }
            }
        }
        return criteria;
    }

    public JCriteria createCriteria(CFunction cFunction) {
        throw new IllegalArgumentException("not supported yet");
    }

    /**
     * Long and double selectors share the generic whereCompare.
     */
    public <B extends AppQuery<B>> JCriteria whereLongQuerySelector(String name,final LongQuerySelector<B> s) {
        return whereCompare(name,s);
    }

    public <B extends AppQuery<B>> JCriteria whereDoubleQuerySelector(String name,final DoubleQuerySelector<B> s) {
        return whereCompare(name,s);
    }


    /**
     * A set nullified flag replaces eq and ne with a null check, but lt, lte, gt and gte are still
     * and-ed. Example: nullified false with gt 5 gives "name is not null" and "name > :p". eq and
     * ne go through the operator overload, so a non-null value becomes = or <>.
     */
    public <B extends AppQuery<B>,T> JCriteria whereCompare(String name,final CompQuerySelector<B,T> s) {
        JCriteria c=null;
        if(s!=null){
            Boolean n=s.getNullified();
            if(n!=null) {
                if (n) {
                    c=and(c,whereIsNull(name));
                } else {
                    c=and(c,whereIsNonNull(name));
                }
            }else{
                T v;
                v=s.getEq();
                if(v!=null){
                    c=and(c,whereCompare(name, AppPropertyOperator.EQ,v,null));
                }
                v=s.getNe();
                if(v!=null){
                    c=and(c,whereCompare(name,AppPropertyOperator.NE,v,null));
                }
            }

            T v;
            v=s.getLt();
            if(v!=null){
                c=and(c,whereCompare(name,AppPropertyOperator.LT,v,null));
            }
            v=s.getLte();
            if(v!=null){
                c=and(c,whereCompare(name,AppPropertyOperator.LTE,v,null));
            }
            v=s.getGt();
            if(v!=null){
                c=and(c,whereCompare(name,AppPropertyOperator.GT,v,null));
            }
            v=s.getGte();
            if(v!=null){
                c=and(c,whereCompare(name,AppPropertyOperator.GTE,v,null));
            }
        }
        return c;
    }

    /**
     * Tests whether value is an element of the collection expression, with value bound as the left
     * operand.
     */
    public JCriteria whereValueMemberOf(Object value, String criteriaExpr) {
        String p = nextParam();
        return new JCriteriaLeaf(":" + p + " member of " + criteriaExpr).with(p, value);
    }

    /**
     * BETWEEN needs two operands, so it is rejected here; every other operator passes through with
     * a null second value.
     */
    public JCriteria whereCompare(String name, AppPropertyOperator op, Object value) {
        switch (op) {
            case BETWEEN: {
                throw new IllegalArgumentException("missing second operand");
            }
            default: {
                return whereCompare(name, op, value, null);
            }
        }
    }

    /**
     * value2 is read only for BETWEEN. EQ and NE map a null value to is null and is not null.
     * Operators without a case fall through to the final exception.
     */
    public JCriteria whereCompare(String name, AppPropertyOperator op, Object value, Object value2) {
        switch (op) {
            case BETWEEN: {
                String p1 = nextParam();
                String p2 = nextParam();
                // The parentheses keep the "and" inside between from mixing with surrounding
                // and/or text.
                return new JCriteriaLeaf("("+name + " between :" + p1+" and :"+p2+")").with(p1, value).with(p2,value2);
            }
            case EQ: {
                return value==null? whereIsNull(name): whereEq(name, value);
            }
            case NE: {
                return value==null? whereIsNonNull(name): whereNe(name, value);
            }
            case GT: {
                String p = nextParam();
                return new JCriteriaLeaf(name + " > :" + p).with(p, value);
            }
            case GTE: {
                String p = nextParam();
                return new JCriteriaLeaf(name + " >= :" + p).with(p, value);
            }
            case LT: {
                String p = nextParam();
                return new JCriteriaLeaf(name + " < :" + p).with(p, value);
            }
            case LTE: {
                String p = nextParam();
                return new JCriteriaLeaf(name + " <= :" + p).with(p, value);
            }
            // value is bound as given, so the caller supplies any wildcards.
            case LIKE: {
                String p = nextParam();
                return new JCriteriaLeaf(name + " like :" + p).with(p, value);
            }
        }
        throw new IllegalArgumentException("unsupported");
    }
}
