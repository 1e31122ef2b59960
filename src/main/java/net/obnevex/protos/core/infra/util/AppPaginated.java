package net.obnevex.protos.core.infra.util;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One page of items, plus totalRecords counted across all pages.
 */
@Data
public class AppPaginated<T> {
    List<T> items;
    int pageIndex;
    int pageSize;
    long totalRecords;

    /**
     * The asked page of a list held in memory. A positive page size keeps only that page, e.g.
     * pageIndex 1 with pageSize 20 keeps entries 20 to 39; a page size of 0 keeps all.
     */
    public static <T> List<T> pageOf(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0 || pageIndex < 0) {
            return all;
        }
        int from = Math.min(all.size(), pageIndex * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
