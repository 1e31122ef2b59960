/*
 * Declares an empty class with no fields or methods.
 */
package net.obnevex.protos.core.dal.jpa.converter;

public class AppStringListConvertUtils {
}
