/*
 * Choices for ExportArg's value; DEFAULT applies when none is given.
 */
package net.obnevex.protos.core.infra.decorator;

public enum AppExportArgType {
    DEFAULT,
    BODY,
    PATH,
    QUERY,
}
