/*
 * Declares one contract that supplies the client IP address as a string.
 */
package net.obnevex.protos.core.service.spi;

public interface AppCliInfoProvider {
    String getClientIp();
}
