/*
 * Base for fluent query objects. It holds paging (skip, limit, pageSize, pageIndex), tenant, sort
 * order, a never flag, and a queryType name that defaults to the runtime class's simple name.
 * Setters return this cast to T, so subclass call chains keep their concrete type. The protected
 * fill helpers copy in/nin values, and for string data also eq/ne, from data objects or JSON items
 * into a selector, converting each value on the way.
 */
package net.obnevex.protos.core.infra.entity.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Getter;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppQueryData;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.core.infra.model.json.AppJsonItem;
import net.obnevex.protos.core.infra.model.json.AppJsonService;

@TypeScriptModel("Core")
@AppJsonAware
@Getter
public class AppQuery<T extends AppQuery<T>> {

    private final String queryType;
    private long skip;
    private int limit;
    private int pageSize;
    private int pageIndex;
    private String tenant;
    private List<AppQuerySort> sort;

    /**
     * Set through whereNever and carried over by copyFrom.
     */
    private boolean never;

    public AppQuery() {
        this.queryType = getClass().getSimpleName();
    }

    public AppQuery(AppQueryData data) {
        if (data != null) {
            // A blank queryType falls back to the runtime class name. For example, an
            // AppHomeEntityQuery built through this constructor gets "AppHomeEntityQuery".
            this.queryType = NBlankable.isBlank(data.getQueryType()) ? getClass().getSimpleName() : data.getQueryType();
            this.skip = data.getSkip();
            this.limit = data.getLimit();
            this.pageSize = data.getPageSize();
            this.pageIndex = data.getPageIndex();
            this.sort = data.getSort();
        } else {
            this.queryType = getClass().getSimpleName();
        }
    }

    /**
     * Copies paging, sort and the never flag, but neither tenant nor queryType. The sort list is
     * assigned by reference, so a later sortWith on either query adds to the list both share.
     */
    public void copyFrom(AppQuery<?> data) {
        if (data != null) {
            this.skip = data.getSkip();
            this.limit = data.getLimit();
            this.pageSize = data.getPageSize();
            this.pageIndex = data.getPageIndex();
            this.sort = data.getSort();
            this.never = data.isNever();
        }
    }

    public boolean isNever() {
        return never;
    }

    public T whereNever() {
        return (T) whereNever(true);
    }

    /**
     * Returns AppQuery<T> rather than T, which is why whereNever() has to cast.
     */
    public AppQuery<T> whereNever(boolean never) {
        this.never = never;
        return this;
    }

    public T sortWithAsc(String... all) {
        return sortWith(false, all);
    }

    public T sortWithDesc(String... all) {
        return sortWith(true, all);
    }

    /**
     * A null array yields no entries, and each name becomes an AppQuerySort with the same
     * direction.
     */
    public T sortWith(boolean desc, String... all) {
        return sortWith(Arrays.stream(all == null ? new String[0] : all).map(x -> new AppQuerySort(x, desc)).toArray(AppQuerySort[]::new));
    }

    /**
     * Null entries and blank names are skipped, and the list is created only when the first valid
     * entry arrives. Entries accumulate in call order: sortWithAsc("name") then
     * sortWithDesc("date") gives [name ascending, date descending].
     */
    public T sortWith(AppQuerySort... all) {
        if (all != null) {
            for (AppQuerySort a : all) {
                if (a != null) {
                    if (!NBlankable.isBlank(a.getName())) {
                        if (sort == null) {
                            sort = new ArrayList<>();
                        }
                        sort.add(a);
                    }
                }
            }
        }
        return (T) this;
    }

    /**
     * Applies in, nin, eq and ne in that order, with eq included and ne excluded. Mapper
     * exceptions propagate, so Integer::parseInt on "abc" throws NumberFormatException.
     */
    protected <P> void fillSelectorFromString(AppQuerySelector<P, T> selector, Class<P> c, StringListQuerySelectorData refs, Function<String, P> mapper) {
        if (refs != null) {
            if (refs.getIn() != null) {
                selector.includeAll(refs.getIn().stream().map(mapper).collect(Collectors.toList()));
            }
            if (refs.getNin() != null) {
                selector.excludeAll(refs.getNin().stream().map(mapper).collect(Collectors.toList()));
            }
            if (refs.getEq() != null) {
                selector.include(mapper.apply(refs.getEq()));
            }
            if (refs.getNe() != null) {
                selector.exclude(mapper.apply(refs.getNe()));
            }
        }
    }

    /**
     * Handles only in and nin, converting each element through the mapper.
     */
    protected <P, A> void fillSelectorWithConvert(AppQuerySelector<P, T> selector, AppQuerySelectorAny<A> refs, Function<A, P> mapper) {
        if (refs != null) {
            if (refs.getIn() != null) {
                selector.includeAll(refs.getIn().stream().map(mapper).collect(Collectors.toList()));
            }
            if (refs.getNin() != null) {
                selector.excludeAll(refs.getNin().stream().map(mapper).collect(Collectors.toList()));
            }
        }
    }

    protected <P> void fillSelectorOfAny(AppQuerySelector<P, T> selector, AppQuerySelectorAny<P> refs) {
        if (refs != null) {
            if (refs.getIn() != null) {
                selector.includeAll(refs.getIn());
            }
            if (refs.getNin() != null) {
                selector.excludeAll(refs.getNin());
            }
        }
    }

    protected void fillSelectorOfStrings(AppQuerySelector<String, T> selector, StringListQuerySelectorData refs) {
        fillSelectorFromString(selector, String.class, refs, x -> x);
    }

    protected void fillSelectorOfIntegers(AppQuerySelector<Integer, T> selector, StringListQuerySelectorData refs) {
        fillSelectorFromString(selector, Integer.class, refs, Integer::parseInt);
    }

    protected void fillSelectorOfBoolean(AppQuerySelector<Boolean, T> selector, StringListQuerySelectorData refs) {
        fillSelectorFromString(selector, Boolean.class, refs, Boolean::parseBoolean);
    }

    /**
     * Reads the property called name from the JSON item, then its "in" and "nin" children, each
     * converted to a list of c by the service.
     */
    protected <P> void fillSelector(AppQuerySelector<P, T> selector, String name, Class<P> c, AppJsonItem value, AppJsonService service) {
        if (value != null) {
            AppJsonItem types = value.get(name);
            if (types != null) {
                AppJsonItem inclusions = types.get("in");
                if (inclusions != null) {
                    selector.includeAll(service.toList(inclusions, c));
                }
                AppJsonItem exclusions = types.get("nin");
                if (exclusions != null) {
                    selector.excludeAll(service.toList(exclusions, c));
                }
            }
        }
    }

    /**
     * Alias of setTenant for use in where-style chains.
     */
    public T whereTenant(String tenant) {
        return setTenant(tenant);
    }

    public T setTenant(String tenant) {
        this.tenant = tenant;
        return (T) this;
    }

    public T skip(long skip) {
        this.skip = skip;
        return (T) this;
    }

    /**
     * Clamps a negative or oversized limit to max. With max 100: a limit of -1 becomes 100, 50
     * stays 50, and 0 stays 0. A max of zero or less leaves the limit untouched.
     */
    public T limitBounds(int max) {
        if (max > 0) {
            if (limit < 0 || limit > max) {
                limit = max;
            }
        }
        return (T) this;
    }

    public T limit(int limit) {
        this.limit = limit;
        return (T) this;
    }

    public T pageSize(int pageSize) {
        this.pageSize = pageSize;
        return (T) this;
    }

    public T setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return (T) this;
    }

    /**
     * Same blank-queryType fallback as the data constructor. The never flag and tenant keep their
     * defaults.
     */
    @Deprecated
    protected AppQuery(String queryType, long skip, int limit, int pageSize, int pageIndex,
                       List<AppQuerySort> sort) {
        this.queryType = NBlankable.isBlank(queryType) ? getClass().getSimpleName() : queryType;
        this.skip = skip;
        this.limit = limit;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.sort = sort;
    }
}
