/*
 * Enum of kinds for QueryField.type, which defaults to its only constant.
 */
package net.obnevex.protos.core.infra.decorator;

public enum QueryFieldType {

    /**
     * Sole constant and the default used by QueryField.type, so every QueryField today reads this
     * value.
     */
    DEFAULT

}
