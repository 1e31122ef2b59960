/*
 * Bundles a database kind, its dialect and its version into one immutable value.
 */
package net.obnevex.protos.core.infra.config;

import net.obnevex.nuts.artifact.NVersion;

public record PDatabaseDialectAndVersion(PDatabaseKind kind, PDatabaseDialect dialect, NVersion version) {
}
