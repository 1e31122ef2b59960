/*
 * Turns application query objects into Spring Data MongoDB `Criteria` and `Query` values and runs
 * paged finds and counts through a `MongoTemplate`. The inputs are `AppQuery` paging and sort
 * settings, selector data, `CNode` expression trees and property conditions. Most builders return
 * null to mean "no condition", and the two-argument `and`/`or` treat null as neutral, so callers
 * can fold optional parts into one `Criteria`. Selector builders read each set part (eq, ne, in,
 * nin, nullified, ranges, string patterns) and and the parts together. String patterns go through
 * two private escaping helpers into regexes, and expression trees are simplified and then walked
 * recursively by `createCriteriaOrObject`.
 */
package net.obnevex.protos.core.dal.mongodb.repo;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.AppQuerySort;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.CompQuerySelector;
import net.obnevex.protos.core.infra.entity.query.EnumQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelectorData;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.expr.CAnd;
import net.obnevex.protos.core.infra.expr.CFunction;
import net.obnevex.protos.core.infra.expr.CId;
import net.obnevex.protos.core.infra.expr.CLiteral;
import net.obnevex.protos.core.infra.expr.CNode;
import net.obnevex.protos.core.infra.expr.COp;
import net.obnevex.protos.core.infra.expr.COr;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyOperator;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.CriteriaDefinition;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.support.PageableExecutionUtils;

/**
 * Every member is static and the class has no fields, so calls share no state.
 */
public class MongoRepoHelper {

    /**
     * A null definition becomes an empty `Query`, which matches every document; the `Query`
     * overload then applies paging and sort from `aq` the same way for both paths.
     */
    public static <T> List<T> getPageContent(MongoTemplate mongoTemplate, AppQuery<?> aq, CriteriaDefinition q, Class<T> classType) {
        Query qq = q == null ? new Query() : new Query(q);
        return getPageContent(mongoTemplate, aq, qq, classType);
    }

    /**
     * Same null handling as the content variant, then delegates to the `Query` overload of the
     * count.
     */
    public static <T> long getPageCount(MongoTemplate mongoTemplate, AppQuery<?> aq, CriteriaDefinition q, Class<T> classType) {
        Query qq = q == null ? new Query() : new Query(q);
        return getPageCount(mongoTemplate, aq, qq, classType);
    }

    /**
     * Builds the whole `Page` and keeps only its content, so the count supplier in `getPage` may
     * still run when `PageableExecutionUtils` cannot derive the total from the page size.
     */
    public static <T> List<T> getPageContent(MongoTemplate mongoTemplate, AppQuery<?> aq, Query q, Class<T> classType) {
        return getPage(mongoTemplate, aq, q, classType).getContent();
    }

    /**
     * Mutates the given `Query` in place: first paging, then sort. For example, pageSize 20 and
     * pageIndex 2 give a `PageRequest` that sets skip 40 and limit 20 on `q`.
     */
    public static <T> Page<T> getPage(MongoTemplate mongoTemplate, AppQuery<?> aq, Query q, Class<T> classType) {
        Pageable pageable = createPageable(aq);
        if (pageable.isPaged()) {
            q.with(pageable);
        } else {
            if (aq != null) {
                q.skip(aq.getSkip());
                q.limit(aq.getLimit());
            }
        }
        if (aq != null) {

            List<AppQuerySort> sort = aq.getSort();
            if (sort != null && !sort.isEmpty()) {
                // Entries that are null or have a blank name are dropped, order is kept, and
                // `isDesc` picks the direction. If every entry is dropped, `Sort.by` of an empty
                // list yields an unsorted `Sort`.
                q.with(Sort.by(sort.stream().filter(x -> x != null && !NBlankable.isBlank(x.getName())).map(x -> new Sort.Order(x.isDesc() ? Sort.Direction.DESC : Sort.Direction.ASC, x.getName())).collect(Collectors.toList())));
            }
        }

        // `find` runs first because it is an argument. The count supplier then resets skip and
        // limit to 0 on the same `q`, so the total covers all matching documents rather than one
        // page. This leaves `q` with skip and limit cleared for any later use by the caller.
        return PageableExecutionUtils.getPage(
                mongoTemplate.find(q, classType),
                pageable,
                () -> mongoTemplate.count(q.skip(0).limit(0), classType)
        );
    }

    /**
     * Applies the pageable when paged. Then, whenever `aq` is non-null, it sets `aq`'s raw skip
     * and limit over it (even when paged) and adds the same sort, before counting with `q`.
     */
    public static <T> long getPageCount(MongoTemplate mongoTemplate, AppQuery<?> aq, Query q, Class<T> classType) {
        Pageable pageable = createPageable(aq);
        if (pageable.isPaged()) {
            q.with(pageable);
        }
        if (aq != null) {
            q.skip(aq.getSkip());
            q.limit(aq.getLimit());

            List<AppQuerySort> sort = aq.getSort();
            if (sort != null && !sort.isEmpty()) {
                q.with(Sort.by(sort.stream().filter(x -> x != null && !NBlankable.isBlank(x.getName())).map(x -> new Sort.Order(x.isDesc() ? Sort.Direction.DESC : Sort.Direction.ASC, x.getName())).collect(Collectors.toList())));
            }
        }

        return mongoTemplate.count(
                q,
                classType
        );
    }

    /**
     * A pageSize of 0 or less gives unpaged regardless of index. A positive size with a negative
     * index gives `ofSize`, which starts at page 0. Otherwise a `PageRequest` is built, e.g. size
     * 10, index 3 reads from offset 30. The `(int)` casts keep only the low 32 bits of each long.
     */
    public static Pageable createPageable(long pageSize, long pageIndex) {
        if (pageSize > 0) {
            if (pageIndex >= 0) {
                return PageRequest.of((int) pageIndex, (int) pageSize);
            } else {
                return Pageable.ofSize((int) pageSize);
            }
        } else {
            return Pageable.unpaged();
        }
    }

    /**
     * A null query becomes (0, 0), which the overload above turns into unpaged.
     */
    public static Pageable createPageable(AppQuery<?> q) {
        if (q == null) {
            return createPageable(0L, 0L);
        }
        return createPageable(q.getPageSize(), q.getPageIndex());
    }


    /**
     * Folds left through the two-argument `and`, skipping nulls. A null array or all-null entries
     * give null. Three non-null a, b, c give `andOperator(andOperator(a, b), c)`.
     */
    public static Criteria and(Criteria... b) {
        Criteria a = null;
        if (b != null) {
            for (Criteria c : b) {
                a = and(a, c);
            }
        }
        return a;
    }

    /**
     * Same left fold as the varargs `and`, but through `or`.
     */
    public static Criteria or(Criteria... b) {
        Criteria a = null;
        if (b != null) {
            for (Criteria c : b) {
                a = or(a, c);
            }
        }
        return a;
    }

    /**
     * Null is the neutral operand. Two non-null operands are wrapped in a fresh `$and`, so each
     * stays its own document and two conditions on the same field do not merge into one key.
     */
    public static Criteria and(Criteria a, Criteria b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new Criteria().andOperator(a, b);
    }

    /**
     * Null is the neutral operand. Two non-null operands are wrapped in a fresh `$or`.
     */
    public static Criteria or(Criteria a, Criteria b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new Criteria().orOperator(a, b);
    }

    /**
     * Builds two groups. `c1` is the nullified check on `ancestorIds`. `c2` ors eq with the in
     * set; a single-element in set becomes equality. The groups are then anded. Since
     * `ancestorIds` is matched with `is`/`$in`, an array field matches when any element equals a
     * value. With nothing set, the result is null.
     */
    public static Criteria whereAncestor(StringQuerySelectorData ancestorId) {
        if (ancestorId != null) {
            Criteria c1 = null;
            if (ancestorId.getNullified() != null && ancestorId.getNullified()) {
                c1 = and(
                        c1,
                        Criteria.where("hierarchyInfo.ancestorIds").isNull()
                );
            }
            Criteria c2 = null;
            if (ancestorId.getEq() != null) {
                c2 = or(c2, Criteria.where("hierarchyInfo.ancestorIds").is(ancestorId.getEq()));
            }
            if (ancestorId.getIn() != null && !ancestorId.getIn().isEmpty()) {
                c2 = or(c2,
                        whereCriteriaIn(
                                Criteria.where("hierarchyInfo.ancestorIds"),
                                ancestorId.getIn())
                );
            }
            // Nullified plus eq gives both conditions together, because this step uses `and`
            // rather than `or`.
            c1 = and(c1, c2);
            return c1;
        }
        return null;
    }

    /**
     * Also matches documents whose own `_id` is in the in set. Only in is used for `_id`, not eq.
     * An empty in set makes `whereCriteriaIn` return null, which leaves only the ancestor part.
     */
    public static Criteria whereSelfOrAncestor(StringQuerySelectorData ancestorId) {
        if (ancestorId != null) {
            return or(
                    whereAncestor(ancestorId),
                    ancestorId.getIn() == null ? null : whereCriteriaIn(Criteria.where("_id"),
                            ancestorId.getIn())
            );
        }
        return null;
    }

    /**
     * Nullified takes precedence; eq is ignored when it is true. In is not read here (see
     * `whereParentIn`). Returns null when neither part applies.
     */
    public static Criteria whereParent(StringQuerySelectorData parentId) {
        if (parentId != null) {
            if (parentId.getNullified() != null && parentId.getNullified()) {
                return Criteria.where("hierarchyInfo.parentId").isNull();
            }
            if (parentId.getEq() != null) {
                return Criteria.where("hierarchyInfo.parentId").is(parentId.getEq());
            }
        }
        return null;
    }

    /**
     * A null or empty collection gives null; a single id becomes plain equality via
     * `whereCriteriaIn`.
     */
    public static Criteria whereParentIn(Collection<String> parentIds) {
        if (parentIds != null && !parentIds.isEmpty()) {
            return whereCriteriaIn(Criteria.where("hierarchyInfo.parentId"), parentIds);
        }
        return null;
    }

    /**
     * Wraps the reference conditions in `$elemMatch` on array `arr`, so every condition must hold
     * on the same element. `itemExpr` is the path inside that element.
     */
    public static <A extends AppEntityRef, B extends AppQuery<B>> Criteria whereElementMatchContainsRef(String arr, String itemExpr, AppQuerySelector<A, B> where) {
        Criteria r = whereContainsRef(itemExpr, where);
        if (r != null) {
            return Criteria.where(arr).elemMatch(r);
        }
        return null;
    }

    /**
     * For each of in, nin, eq and ne, non-blank ids are matched on `name._id`. The short name on
     * `name.shortName` is used only when no id at all is usable. For example, in {ref(id null,
     * shortName "x"), ref(id "7")} gives only `_id` in ["7"], and "x" is dropped. All parts are
     * anded; none set gives null.
     */
    public static <A extends AppEntityRef, B extends AppQuery<B>> Criteria whereContainsRef(String name, AppQuerySelector<A, B> where) {
        if (where != null) {
            Criteria c2 = null;
            Set<A> in = where.getIn();
            if (in != null) {
                List<String> in2 = in.stream().map(x -> x == null ? null : x.getId()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                if (!in2.isEmpty()) {
                    Criteria c = Criteria.where(name + "._id");
                    c2 = and(c2, whereCriteriaIn(c, in2));
                } else {
                    in2 = in.stream().map(x -> x == null ? null : x.getShortName()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                    if (!in2.isEmpty()) {
                        Criteria c = Criteria.where(name + ".shortName");
                        c2 = and(c2, whereCriteriaIn(c, in2));
                    }
                }
            }
            // Same id-first, shortName-fallback rule as the in set, but builds an exclusion.
            Set<A> nin = where.getNin();
            if (nin != null) {
                List<String> nin2 = nin.stream().map(x -> x == null ? null : x.getId()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                if (!nin2.isEmpty()) {
                    Criteria c = Criteria.where(name + "._id");
                    c2 = and(c2, whereCriteriaNin(c, nin2));
                } else {
                    nin2 = nin.stream().map(x -> x == null ? null : x.getShortName()).filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
                    if (!nin2.isEmpty()) {
                        Criteria c = Criteria.where(name + ".shortName");
                        c2 = and(c2, whereCriteriaNin(c, nin2));
                    }
                }

            }
            // Eq is a single ref, so the fallback is per ref: a blank id switches to its short
            // name.
            String eq = where.getEq() == null ? null : where.getEq().getId();
            if (!NBlankable.isBlank(eq)) {
                Criteria c = Criteria.where(name + "._id");
                c2 = and(c2, whereCriteriaEq(c, eq));
            } else {
                eq = where.getEq() == null ? null : where.getEq().getShortName();
                if (!NBlankable.isBlank(eq)) {
                    Criteria c = Criteria.where(name + ".shortName");
                    c2 = and(c2, whereCriteriaEq(c, eq));
                }
            }
            // Ne follows the same per-ref fallback as eq.
            String ne = where.getNe() == null ? null : where.getNe().getId();
            if (!NBlankable.isBlank(ne)) {
                Criteria c = Criteria.where(name + "._id");
                c2 = and(c2, whereCriteriaNe(c, ne));
            } else {
                ne = where.getNe() == null ? null : where.getNe().getShortName();
                if (!NBlankable.isBlank(ne)) {
                    Criteria c = Criteria.where(name + ".shortName");
                    c2 = and(c2, whereCriteriaNe(c, ne));
                }
            }
            return c2;
        }
        return null;
    }

    /**
     * A null operator gives null; otherwise delegates with a fresh `Criteria.where(name)`.
     */
    public static <B extends AppQuery<B>> Criteria whereCompare(String name, AppPropertyOperator op, Object a, Object b) {
        if (op != null) {
            return whereCompare(Criteria.where(name), op, a, b);
        }
        return null;
    }

    /**
     * When nullified is set, it replaces eq and ne: true means null or missing, false means
     * present and non-null. The range bounds are always applied and anded. For example, gte 5 and
     * lt 10 give and(name ≥ 5, name < 10). Each bound uses a fresh `Criteria.where(name)`, so they
     * sit as separate `$and` operands.
     */
    public static <B extends AppQuery<B>, T> Criteria whereCompare(String name, CompQuerySelector<B, T> s) {
        Criteria c = null;
        if (s != null) {
            Boolean n = s.getNullified();
            if (n != null) {
                if (n) {
                    c = and(c, whereIsNull(name));
                } else {
                    c = and(c, whereIsNonNull(name));
                }
            } else {
                T v = s.getEq();
                if (v != null) {
                    c = and(c, whereCompare(Criteria.where(name), AppPropertyOperator.EQ, v, null));
                }
                v = s.getNe();
                if (v != null) {
                    c = and(c, whereCompare(Criteria.where(name), AppPropertyOperator.NE, v, null));
                }
            }
            T v = s.getLt();
            if (v != null) {
                c = and(c, whereCompare(Criteria.where(name), AppPropertyOperator.LT, v, null));
            }
            v = s.getLte();
            if (v != null) {
                c = and(c, whereCompare(Criteria.where(name), AppPropertyOperator.LTE, v, null));
            }
            v = s.getGt();
            if (v != null) {
                c = and(c, whereCompare(Criteria.where(name), AppPropertyOperator.GT, v, null));
            }
            v = s.getGte();
            if (v != null) {
                c = and(c, whereCompare(Criteria.where(name), AppPropertyOperator.GTE, v, null));
            }
        }
        return c;
    }

    /**
     * `where` must be non-null because `isNever` is called on it directly. Eq and ne are not read
     * here.
     */
    public static <A, B extends AppQuery<B>> Criteria whereContainsVal(String name, AppQuerySelector<A, B> where) {
        if (where.isNever()) {
            return whereFalse();
        }
        if (!where.isEmpty()) {
            if (where.isMixed()) {
                // Copies in before `removeAll`, so the selector's own set is left unchanged. For
                // example, in {a, b, c} and nin {b} give name in [a, c], while in {b} and nin {b}
                // match nothing.
                Set<A> a = new HashSet<>(where.getIn());
                Set<A> b = where.getNin();
                a.removeAll(b);
                return a.isEmpty() ? whereFalse() : whereCriteriaIn(Criteria.where(name), a);
            }
            if (where.hasIn()) {
                return whereCriteriaIn(Criteria.where(name), where.getIn());
            }
            if (where.hasNin()) {
                return whereCriteriaNin(Criteria.where(name), where.getNin());
            }
        }
        return null;
    }

    /**
     * Values are mapped before the mixed subtraction, so in and nin are compared after mapping,
     * and values that map to the same result collapse together. eq and ne, mapped too, are
     * and-ed with them.
     */
    public static <A, B extends AppQuery<B>, C> Criteria whereContainsMappedVal(String name, AppQuerySelector<A, B> where, Function<A, C> mapper) {
        if (where.isNever()) {
            return whereFalse();
        }
        // Built before the in/nin checks, so it is returned alone when the selector has neither.
        // `mapper` is only applied to eq or ne when they are non-null.
        Criteria eqNe = and(where.getEq() == null ? null : Criteria.where(name).is(mapper.apply(where.getEq())),
                where.getNe() == null ? null : Criteria.where(name).ne(mapper.apply(where.getNe())));
        if (!where.isEmpty()) {
            if (where.isMixed()) {
                // For example, with `mapper` as toLowerCase, in {"A", "a"} and nin {"A"} map to
                // {"a"} minus {"a"}, which is empty, so the result is `whereFalse` and eq/ne are
                // not added.
                Set<C> a = where.getIn().stream().map(mapper).collect(Collectors.toSet());
                Set<C> b = where.getNin().stream().map(mapper).collect(Collectors.toSet());
                a.removeAll(b);
                return a.isEmpty() ? whereFalse() : and(eqNe, whereCriteriaIn(Criteria.where(name), a));
            }
            if (where.hasIn()) {
                return and(eqNe, whereCriteriaIn(Criteria.where(name), where.getIn().stream().map(mapper).collect(Collectors.toSet())));
            }
            if (where.hasNin()) {
                return and(eqNe, whereCriteriaNin(Criteria.where(name), where.getNin().stream().map(mapper).collect(Collectors.toSet())));
            }
        }
        return eqNe;
    }

    /**
     * Only the in list is read. It is passed to `whereContainsVal2`, which calls `isEmpty` on it,
     * so it must not be null.
     */
    public static <A, B extends AppQuery<B>> Criteria whereStringListSelector(String name, StringListQuerySelector<B> where) {
        Criteria criteria = null;
        if (where != null) {
            criteria = and(criteria, whereContainsVal2(name, where.getIn()));
        }
        return criteria;
    }

    /**
     * Same as the selector form: only in is read, and it must not be null.
     */
    public static <A, B extends AppQuery<B>> Criteria whereStringListSelector(String name, StringListQuerySelectorData where) {
        Criteria criteria = null;
        if (where != null) {
            criteria = and(criteria, whereContainsVal2(name, where.getIn()));
        }
        return criteria;
    }

    /**
     * An empty collection gives null, and a null collection throws. One element becomes equality
     * (the loop returns on its first pass), and more become `$in`. For example, ["x"] gives name
     * == "x" and ["x", "y"] gives name in ["x", "y"].
     */
    public static <A, B extends AppQuery<B>> Criteria whereContainsVal2(String name, Collection<A> where) {
        if (!where.isEmpty()) {
            if (where.size() == 1) {
                for (A a : where) {
                    return Criteria.where(name).is(a);
                }
            }
            return Criteria.where(name).in(where);
        }
        return null;
    }

    /**
     * A null selector gives null; otherwise the same `Criteria` `c` is passed with all four parts.
     */
    public static <A, B, Q extends AppQuery<Q>> Criteria whereQuerySelector(Criteria c, AppQuerySelector<B, Q> a) {
        if (a != null) {
            return whereCriteriaInEqNeNonBlank(c, a.getIn(), a.getNin(), a.getEq(), a.getNe());
        }
        return null;
    }


    /**
     * In and nin are first filtered to entries `NBlankable.isNonBlank` accepts; eq and ne are
     * skipped when blank. Each surviving part is built on the same `c` and anded into `c2`. Null
     * is returned when nothing survives.
     */
    public static <A> Criteria whereCriteriaInEqNeNonBlank(Criteria c, Collection<A> in, Collection<A> nin, A eq, A ne) {
        Criteria c2 = null;
        if (in != null) {
            in = in.stream().filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
            if (!in.isEmpty()) {
                c2 = and(c2, whereCriteriaIn(c, in));
            }
        }
        if (nin != null) {
            nin = nin.stream().filter(x -> NBlankable.isNonBlank(x)).collect(Collectors.toList());
            if (!nin.isEmpty()) {
                c2 = and(c2, whereCriteriaNin(c, nin));
            }
        }
        if (!NBlankable.isBlank(eq)) {
            c2 = and(c2, whereCriteriaEq(c, eq));
        }
        if (!NBlankable.isBlank(ne)) {
            c2 = and(c2, whereCriteriaNe(c, ne));
        }
        return c2;
    }


    /**
     * Builds on and returns `c` itself. An empty collection gives null, one element gives `is`,
     * and more give `$in`. The collection must not be null.
     */
    public static <A, B extends AppQuery<B>> Criteria whereCriteriaIn(Criteria c, Collection<A> where) {
        if (!where.isEmpty()) {
            if (where.size() == 1) {
                for (A a : where) {
                    return c.is(a);
                }
            }
            return c.in(where);
        }
        return null;
    }

    /**
     * A null value gives null; otherwise `is` is added to `c` and `c` is returned.
     */
    public static <A> Criteria whereCriteriaEq(Criteria c, A where) {
        if (where != null) {
            return c.is(where);
        }
        return null;
    }

    /**
     * A null value gives null; otherwise `ne` is added to `c` and `c` is returned.
     */
    public static <A> Criteria whereCriteriaNe(Criteria c, A where) {
        if (where != null) {
            return c.ne(where);
        }
        return null;
    }

    /**
     * Mirror of `whereCriteriaIn`: one element gives `ne`, more give `$nin`, and an empty
     * collection gives null.
     */
    public static <A, B extends AppQuery<B>> Criteria whereCriteriaNin(Criteria c, Collection<A> where) {
        if (!where.isEmpty()) {
            if (where.size() == 1) {
                for (A a : where) {
                    return c.ne(a);
                }
            }
            return c.nin(where);
        }
        return null;
    }

    /**
     * Excludes documents whose `name._id` is among the ids of the selector's in set. `where` must
     * be non-null, and each ref in it must be non-null for the `getId` mapping.
     */
    public static <A extends AppEntityRef, B extends AppQuery<B>> Criteria whereNotContainsRef(String name, AppQuerySelector<A, B> where) {
        if (!where.isEmpty()) {
            Criteria c2 = null;
            return Criteria.where(name + "._id").nin(
                    where.getIn().stream().map(AppItemRef::getId).collect(Collectors.toList())
            );
        }
        return null;
    }

    /**
     * Both sets are copied into `HashSet`s, so `removeAll` leaves the selector unchanged. Mixed
     * subtraction to empty matches nothing. Eq and ne are not read, and a null selector or one
     * with neither set gives null.
     */
    public static <Q extends AppQuery<Q>, E extends Enum> Criteria whereEnumQuerySelector(String name, EnumQuerySelector<E, Q> where) {
        if (where != null) {
            if (where.isMixed()) {
                Set<E> a = new HashSet<>(where.getIn());
                Set<E> b = new HashSet<>(where.getNin());
                a.removeAll(b);
                return a.isEmpty() ? whereFalse() : whereCriteriaIn(Criteria.where(name), a);
            }
            if (where.hasIn()) {
                return whereCriteriaIn(Criteria.where(name), new HashSet<>(where.getIn()));
            }
            if (where.hasNin()) {
                return whereCriteriaNin(Criteria.where(name), new HashSet<>(where.getNin()));
            }
        }
        return null;
    }

    /**
     * Converts to the data form and delegates; a null selector gives null.
     */
    public static <Q extends AppQuery<Q>> Criteria whereStringSelector(String name, StringQuerySelector<Q> value) {
        if (value != null) {
            return whereStringSelector(name, value.toData());
        }
        return null;
    }

    /**
     * Every set part is anded. The case-insensitive flag changes eq, contains, like, startsWith
     * and endsWith; in is always exact. For example, case-insensitive eq "Ab*" becomes the regex
     * `^Ab.*$` with "i", while case-sensitive eq "Ab*" matches the literal text "Ab*" exactly.
     */
    public static Criteria whereStringSelector(String name, StringQuerySelectorData value) {
        Criteria criteria = null;
        if (value != null) {
            boolean caseInsensitive = value.getCaseInsensitive() != null && value.getCaseInsensitive();
            Boolean n = value.getNullified();
            if (n != null) {
                if (n) {
                    criteria = and(criteria, whereIsNull(name));
                } else {
                    criteria = and(criteria, whereIsNonNull(name));
                }
            }
            String v = value.getEq();
            if (v != null) {
                if (caseInsensitive) {
                    criteria = and(criteria, whereIsNonNull(name, v, caseInsensitive));
                } else {
                    criteria = and(criteria, whereIsNonNull(name, v));
                }
            }
            v = value.getContains();
            if (v != null) {
                criteria = and(criteria, whereContainsNonNull(name, v, caseInsensitive));
            }
            v = value.getLike();
            if (v != null) {
                criteria = and(criteria, whereLikeNonNull(name, v, caseInsensitive));
            }
            v = value.getStartWith();
            if (v != null) {
                criteria = and(criteria, whereStartsWithNonNull(name, v, caseInsensitive));
            }
            v = value.getEndsWith();
            if (v != null) {
                criteria = and(criteria, whereEndsWithNonNull(name, v, caseInsensitive));
            }
            if (value.getIn() != null && value.getIn().size() > 0) {
                criteria = and(criteria,
                        whereContainsVal2(name, value.getIn())
                );
            }
        }
        return criteria;
    }

    /**
     * In MongoDB, `{name: null}` matches documents where the field is null and also where it is
     * missing.
     */
    public static Criteria whereIsNull(String name) {
        return Criteria.where(name).isNull();
    }

    /**
     * Matches an explicit true or a missing field; a field present with null or false does not
     * match.
     */
    public static Criteria whereIsTrueOrUnset(String name) {
        return or(
                whereIsNonNull(name, true),
                Criteria.where(name).exists(false)
        );
    }

    /**
     * MongoDB `$ne: null` excludes both null values and missing fields.
     */
    public static Criteria whereIsNonNull(String name) {
        return Criteria.where(name).ne(null);
    }

    /**
     * A null selector gives null; otherwise the data form is used.
     */
    public static <Q extends AppQuery<Q>> Criteria whereBooleanQuerySelector(String name, BooleanQuerySelector<Q> value) {
        return value == null ? null : whereBooleanQuerySelector(name, value.toData());
    }

    /**
     * Nullified wins and returns at once, so eq is ignored whenever nullified is set. Eq alone
     * gives exact equality with true or false.
     */
    public static Criteria whereBooleanQuerySelector(String name, BooleanQuerySelectorData value) {
        if (value != null) {
            Boolean n = value.getNullified();
            if (n != null) {
                if (n) {
                    return whereIsNull(name);
                } else {
                    return whereIsNonNull(name);
                }
            }
            Boolean v = value.getEq();
            if (v != null) {
                return whereIsNonNull(name, v);
            }
        }
        return null;
    }

    /**
     * `defaultValue` says how a missing field is read. For example, default true with value true
     * matches true or missing, while value false matches only an explicit false. A null default
     * gives exact equality only, and a null value gives null.
     */
    public static Criteria whereBooleanIs(String name, Boolean value, Boolean defaultValue) {
        if (value != null) {
            if (defaultValue == null) {
                return whereIsNonNull(name, value);
            }
            if (defaultValue) {
                return value ? or(whereIsNonNull(name, true), Criteria.where(name).exists(false)) : whereIsNonNull(name, false);
            } else {
                return value ? whereIsNonNull(name, true) : or(whereIsNonNull(name, false), Criteria.where(name).exists(false));
            }
        }
        return null;
    }

    /**
     * Plain equality on `name`. A null value gives no condition at all rather than a null check.
     */
    public static Criteria whereIsNonNull(String name, Object value) {
        if (value != null) {
            return Criteria.where(name).is(value);
        }
        return null;
    }

    // matches nothing, as the field is never present
    public static Criteria whereFalse() {
        return Criteria.where("nonExistingField").is(true);
    }

    /**
     * With the flag set, the string goes through `globToRegExp` and is anchored at both ends, so
     * `*` acts as a wildcard: "a.b" becomes `^a\.b$` with "i". A non-string value with the flag
     * set throws `IllegalArgumentException`.
     */
    public static Criteria whereIsNonNull(String name, Object value, boolean caseInsensitive) {
        if (value != null) {
            if (caseInsensitive) {
                if (value instanceof String) {
                    return Criteria.where(name).regex("^" + globToRegExp((String) value) + "$", "i");
                } else {
                    throw new IllegalArgumentException("expected string value");
                }
            }
            return Criteria.where(name).is(value);
        }
        return null;
    }

    /**
     * `fixedToRegExp` keeps `*` literal. For example, "1+1" becomes `.*1\+1.*`, which matches the
     * text anywhere in the field.
     */
    public static Criteria whereContainsNonNull(String name, String value, boolean caseInsensitive) {
        if (value != null) {
            Criteria w = Criteria.where(name);
            if (caseInsensitive) {
                return w.regex(".*" + fixedToRegExp(value) + ".*", "i");
            } else {
                return w.regex(".*" + fixedToRegExp(value) + ".*");
            }
        }
        return null;
    }

    /**
     * Anchored only at the start; for example, "ab" becomes `^ab.*`.
     */
    public static Criteria whereStartsWithNonNull(String name, String value, boolean caseInsensitive) {
        if (value != null) {
            Criteria w = Criteria.where(name);
            if (caseInsensitive) {
                return w.regex("^" + fixedToRegExp(value) + ".*", "i");
            } else {
                return w.regex("^" + fixedToRegExp(value) + ".*");
            }
        }
        return null;
    }

    /**
     * Anchored only at the end; for example, "ab" becomes `.*ab$`.
     */
    public static Criteria whereEndsWithNonNull(String name, String value, boolean caseInsensitive) {
        if (value != null) {
            Criteria w = Criteria.where(name);
            if (caseInsensitive) {
                return w.regex(".*" + fixedToRegExp(value) + "$", "i");
            } else {
                return w.regex(".*" + fixedToRegExp(value) + "$");
            }
        }
        return null;
    }

    /**
     * The glob is not anchored, so "a*b" becomes `a.*b` and matches inside "xxa1bzz". `?` is
     * escaped, so it is not a wildcard.
     */
    public static Criteria whereLikeNonNull(String name, String value, boolean caseInsensitive) {
        if (value != null) {
            Criteria w = Criteria.where(name);
            if (caseInsensitive) {
                return w.regex(globToRegExp(value), "i");
            } else {
                return w.regex(globToRegExp(value));
            }
        }
        return null;
    }

    /**
     * Only `*` becomes `.*`. The listed regex metacharacters are backslash-escaped, and every
     * other character is copied as is. For example, "a*(b)" becomes `a.*\(b\)`.
     */
    private static String globToRegExp(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '*': {
                    sb.append(".*");
                    break;
                }
                case '\\':
                case '(':
                case ')':
                case '.':
                case '[':
                case ']':
                case '?':
                case '^':
                case '$':
                case '+':
                case '{':
                case '}':
                case '|': {
                    sb.append('\\').append(c);
                    break;
                }
                default: {
                    sb.append(c);
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same escaping as `globToRegExp`, except `*` is escaped too, so "x*y" becomes `x\*y` and
     * matches only the literal text.
     */
    private static String fixedToRegExp(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '*':
                case '\\':
                case '(':
                case ')':
                case '.':
                case '[':
                case ']':
                case '?':
                case '^':
                case '$':
                case '+':
                case '{':
                case '}':
                case '|': {
                    sb.append('\\').append(c);
                    break;
                }
                default: {
                    sb.append(c);
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * With EQ, a null `a` means the field is missing; with NE, a null `a` means the field exists.
     * LIKE is plain equality. BETWEEN is an inclusive range with `b` as the upper bound, e.g. 1
     * and 5 give 1 ≤ name ≤ 5. Operators not listed throw `IllegalArgumentException`.
     */
    public static Criteria whereCompare(Criteria c, AppPropertyOperator op, Object a, Object b) {
        switch (op) {
            case EQ: {
                return a == null ? c.exists(false) : c.is(a);
            }
            case NE: {
                return a == null ? c.exists(true) : c.ne(a);
            }
            case GT: {
                return c.gt(a);
            }
            case GTE: {
                return c.gte(a);
            }
            case LT: {
                return c.lt(a);
            }
            case LTE: {
                return c.lte(a);
            }
            case LIKE: {
                return c.is(a);
            }
            case BETWEEN: {
                return and(c.gte(a), c.lte(b));
            }
        }
        throw new IllegalArgumentException("unsupported");
    }

    /**
     * Same operator mapping as `whereCompare`, with values unwrapped by `asObject`. EQ and NE also
     * treat a value whose `isNull` is true as absent. The other operators need a non-null `a`, and
     * BETWEEN needs a non-null `b`.
     */
    public static Criteria criteriaWithOperator(Criteria c, AppPropertyOperator op, AppPropertyValue a, AppPropertyValue b) {
        switch (op) {
            case EQ: {
                return a == null || a.isNull() ? c.exists(false) : c.is(a.asObject());
            }
            case NE: {
                return a == null || a.isNull() ? c.exists(true) : c.ne(a.asObject());
            }
            case GT: {
                return c.gt(a.asObject());
            }
            case GTE: {
                return c.gte(a.asObject());
            }
            case LT: {
                return c.lt(a.asObject());
            }
            case LTE: {
                return c.lte(a.asObject());
            }
            case LIKE: {
                return c.is(a.asObject());
            }
            case BETWEEN: {
                return and(c.gte(a.asObject()), c.lte(b.asObject()));
            }
        }
        throw new IllegalArgumentException("unsupported");
    }

    /**
     * Recursive walk of the tree. ID, function, AND, OR and OP nodes return a `Criteria`; LITERAL
     * returns its raw value, so callers cast as needed. For example, a = 1 AND b > 2 gives
     * `andOperator(where(a).is(1), where(b).gt(2))`.
     */
    private static Object createCriteriaOrObject(CNode node) {
        switch (node.getType()) {
            case FCT: {
                CFunction f = (CFunction) node;
                switch (f.getName()) {
                    case "UNDEFINED": {
                        // The first argument must evaluate to a `Criteria`, as an ID node does, so
                        // that `exists` can be added to it.
                        Criteria r = (Criteria) createCriteriaOrObject(f.getArgs().get(0));
                        return r.exists(false);
                    }
                    case "DEFINED": {
                        Criteria r = (Criteria) createCriteriaOrObject(f.getArgs().get(0));
                        return r.exists(true);
                    }
                    case "FCT_ELEM_MATCH": {
                        // The first argument names the array field, and the second is the
                        // condition each element is tested against.
                        Criteria a = (Criteria) createCriteriaOrObject(f.getArgs().get(0));
                        Criteria b = (Criteria) createCriteriaOrObject(f.getArgs().get(1));
                        return a.elemMatch(b);
                    }
                }
                throw new IllegalArgumentException("unsupported function " + f.getName());
            }
            case LITERAL: {
                CLiteral a = (CLiteral) node;
                return a.getValue();
            }
            case AND: {
                Criteria c = null;
                CAnd a = (CAnd) node;
                // Folds pairwise, nesting to the left. An AND node with no arguments returns null.
                for (CNode arg : a.getArgs()) {
                    Criteria e = (Criteria) createCriteriaOrObject(arg);
                    if (c == null) {
                        c = e;
                    } else {
                        c = new Criteria().andOperator(c, e);
                    }
                }
                return c;
            }
            case OR: {
                Criteria c = null;
                COr a = (COr) node;
                // Same left-nested fold as AND, but with `$or`.
                for (CNode arg : a.getArgs()) {
                    Criteria e = (Criteria) createCriteriaOrObject(arg);
                    if (c == null) {
                        c = e;
                    } else {
                        c = new Criteria().orOperator(c, e);
                    }
                }
                return c;
            }
            case ID: {
                CId a = (CId) node;
                return Criteria.where(a.getId());
            }
            case OP: {
                COp a = (COp) node;
                // The left side is cast to `Criteria`, so it must be an ID or another node that
                // yields one. The right side picks the branch below depending on whether it
                // evaluated to a `Criteria` or to a value.
                Criteria firstC = (Criteria) createCriteriaOrObject(a.getFirst());
                Object secondO = createCriteriaOrObject(a.getSecond());
                if (secondO instanceof Criteria) {
                    Criteria secondC = (Criteria) secondO;
                    switch (a.getOp()) {
                        case EQ: {
                            return firstC.is(secondC);
                        }
                        case NE: {
                            return firstC.ne(secondC);
                        }
                        case GT: {
                            return firstC.gt(secondC);
                        }
                        case GTE: {
                            return firstC.gte(secondC);
                        }
                        case LT: {
                            return firstC.lt(secondC);
                        }
                        case LTE: {
                            return firstC.lte(secondC);
                        }
                        case LIKE: {
                            return firstC.is(secondC);
                        }
                        case BETWEEN: {
                            Criteria thirdC = (Criteria) createCriteriaOrObject(a.getThird());
                            return and(firstC.gte(secondC), firstC.lte(thirdC));
                        }
                    }
                } else {
                    switch (a.getOp()) {
                        case EQ: {
                            return secondO == null ? firstC.exists(false) : firstC.is(secondO);
                        }
                        case NE: {
                            return secondO == null ? firstC.exists(true) : firstC.ne(secondO);
                        }
                        case GT: {
                            return firstC.gt(secondO);
                        }
                        case GTE: {
                            return firstC.gte(secondO);
                        }
                        case LT: {
                            return firstC.lt(secondO);
                        }
                        case LTE: {
                            return firstC.lte(secondO);
                        }
                        case LIKE: {
                            return firstC.is(secondO);
                        }
                        case BETWEEN: {
                            Object thirdO = createCriteriaOrObject(a.getThird());
                            return and(firstC.gte(secondO), firstC.lte(thirdO));
                        }
                    }
                }

                CLiteral b = (CLiteral) node;
                return b.getValue();
            }
        }
        throw new IllegalArgumentException("unsupported node " + node.getType());
    }

    /**
     * The tree is simplified before conversion. The result is cast to `Criteria`, so a tree that
     * reduces to a literal fails the cast.
     */
    public static Criteria createCriteria(CNode node) {
        node = node.simplify();
        return (Criteria) createCriteriaOrObject(node);
    }

    /**
     * LIKE and any operator not listed fall back to equality. BETWEEN uses `getOtherValue` as the
     * inclusive upper bound. Unlike `whereCompare`, EQ with a null value gives `{expr: null}`,
     * which matches null or missing.
     */
    public static Criteria createCriteria(String expr, AppPropertyCondition cond) {
        Object value = cond.getValue();
        Object ovalue = cond.getOtherValue();

        switch (cond.getOp()) {
            case EQ:
                return Criteria.where(expr).is(value);
            case NE:
                return Criteria.where(expr).ne(value);
            case GT:
                return Criteria.where(expr).gt(value);
            case GTE:
                return Criteria.where(expr).gte(value);
            case LT:
                return Criteria.where(expr).lt(value);
            case LTE:
                return Criteria.where(expr).lte(value);
            case BETWEEN: {
                return and(
                        Criteria.where(expr).gte(value),
                        Criteria.where(expr).lte(ovalue)
                );
            }
            default:
                return Criteria.where(expr).is(value);
        }
    }

    /**
     * A deleted flag of true requires an explicit trace.deleted == true, because a missing flag
     * counts as false. A flag of false matches a missing "trace" subdocument, a missing
     * trace.deleted, or trace.deleted == false.
     */
    public static Criteria whereDeletedIs(boolean deleted) {
        if (deleted) {
            return whereBooleanIs("trace.deleted", true, false);
        }
        // `or(null, x)` returns `x` unchanged, which seeds the chain of three alternatives.
        Criteria c = or(null,
                Criteria.where("trace").exists(false)
        );
        c = or(c,
                Criteria.where("trace.deleted").exists(false)
        );
        c = or(c,
                Criteria.where("trace.deleted").is(false)
        );
        return c;
    }

    /**
     * A null selector gives null; otherwise the data form is used.
     */
    public static <Q extends AppQuery<Q>> Criteria whereDeletedBooleanQuerySelector(BooleanQuerySelector deleted) {
        return deleted == null ? null : whereDeletedBooleanQuerySelector(deleted.toData());
    }

    /**
     * The eq and nullified conditions are ANDed when both are set; eq is whereDeletedIs(eq).
     */
    public static Criteria whereDeletedBooleanQuerySelector(BooleanQuerySelectorData deleted) {
        Criteria criteria = null;
        if (deleted != null) {
            Boolean v = deleted.getEq();
            if (v != null) {
                criteria = and(criteria, whereDeletedIs(v));
            }
            // Nullified is read independently of eq and anded with it, unlike
            // `whereBooleanQuerySelector`, where nullified alone decides the result.
            v = deleted.getNullified();
            if (v != null) {
                if (v) {
                    criteria = and(
                            criteria,
                            whereIsNull("trace.deleted")
                    );
                } else {
                    criteria = and(
                            criteria,
                            whereIsNonNull("trace.deleted")
                    );
                }
            }
        }
        return criteria;
    }
}
