package net.obnevex.protos.core.infra.model.security;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Locale and client IP address of the call that a principal came with.
 */
@Data
@AllArgsConstructor
public class AppCallInfo {
    private String locale;
    private String ip;
}
