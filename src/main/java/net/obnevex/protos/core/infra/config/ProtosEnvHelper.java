/*
 * Public class declared with no fields, constructors beyond the default, or methods.
 */
package net.obnevex.protos.core.infra.config;

public class ProtosEnvHelper {

}
