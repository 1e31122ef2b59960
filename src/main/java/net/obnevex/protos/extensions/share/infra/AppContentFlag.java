/*
 * Three message flags, held as arrays by AppContent and AppContentTemplate.
 */
package net.obnevex.protos.extensions.share.infra;

public enum AppContentFlag {
    IMPORTANT,
    WARNING,
    INFO
}
