/*
 * Kinds of node that an AppJsonItem reports from getType.
 */
package net.obnevex.protos.core.infra.model.json;

public enum JsonType {
    NULL,
    STRING,
    NUMBER,
    BOOLEAN,
    OBJECT,
    ARRAY,
    UNKNOWN
}
