/*
 * Bundles the inputs of one authentication attempt; Lombok generates accessors, equality and a
 * constructor taking all eight fields in declared order, so reordering fields changes that
 * constructor.
 */
package net.obnevex.protos.core.infra.security;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

@AllArgsConstructor
@Data
public class AppAuthenticatorRequest {
    private AppPrincipal principal;
    private AppUserRef user;
    private String clientType;
    private String realm;
    private String password;
    private boolean admin;
    private AppCallInfo info;
    private Instant now;
}
