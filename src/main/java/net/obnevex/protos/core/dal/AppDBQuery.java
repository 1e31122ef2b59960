/*
 * Empty class with no fields or methods.
 */
package net.obnevex.protos.core.dal;

public class AppDBQuery {
}
