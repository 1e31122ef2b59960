package net.obnevex.protos.extensions.exportdoc.infra;

/**
 * Display format of a sheet column's data cells.
 */
public enum CellFormat {
    DATETIME,
    DATE,
    TIME,
    INT,
    DECIMAL2,
    DECIMAL3,
}
