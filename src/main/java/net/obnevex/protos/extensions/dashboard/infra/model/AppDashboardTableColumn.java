package net.obnevex.protos.extensions.dashboard.infra.model;

import lombok.Data;

/**
 * A column of AppDashboardTableData. Each row map holds the cell under the column's title.
 */
@Data
public class AppDashboardTableColumn {
    private String title;
}
