package net.obnevex.protos.core.infra.util;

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
}
