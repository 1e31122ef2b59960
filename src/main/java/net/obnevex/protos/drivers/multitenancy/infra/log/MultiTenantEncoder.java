package net.obnevex.protos.drivers.multitenancy.infra.log;

import java.nio.charset.StandardCharsets;

import ch.qos.logback.core.CoreConstants;
import ch.qos.logback.core.encoder.EncoderBase;

/**
 * Writes each event of one tenant's log file as a line that starts with the tenant.
 */
public class MultiTenantEncoder<E> extends EncoderBase<E> {
    private final String tenant;

    public MultiTenantEncoder(String tenant) {
        this.tenant = tenant;
    }

    @Override
    public byte[] headerBytes() {
        return null;
    }

    @Override
    public byte[] encode(E event) {
        return ("[" + (tenant == null ? "" : tenant) + "] " + event + CoreConstants.LINE_SEPARATOR).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] footerBytes() {
        return null;
    }
}
