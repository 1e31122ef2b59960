/*
 * Declares no @Retention, so the default CLASS retention applies and reflection cannot see it.
 */
package net.obnevex.protos.core.infra.decorator;

public @interface IASimpleMethods {

}
