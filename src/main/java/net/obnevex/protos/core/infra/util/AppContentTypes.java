/*
 * Holds the MIME type string for Office Open XML spreadsheet files.
 */
package net.obnevex.protos.core.infra.util;

public class AppContentTypes {

    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

}
