/*
 * Declares an empty class with no fields or methods.
 */
package net.obnevex.protos.core.service.impl.util;

public class AppEntityUtils {
}
