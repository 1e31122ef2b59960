/*
 * Enumerates three start modes: manual, scheduled and event-driven.
 */
package net.obnevex.protos.extensions.infra.model.process.definition;

public enum WkfStartMethod {
    MANUAL,SCHEDULED,EVENT;
}
