/*
 * Issues, re-signs and verifies HS256 JSON Web Tokens for the token provider contract. createToken
 * builds claims from a token request and stamps an issue time and an expiry. refreshToken re-signs
 * an existing token's claims with fresh dates. parseToken verifies a token and reduces it to
 * subject, client, realm and an expired flag. The same configured passphrase and validity window
 * drive all three methods.
 */
package net.obnevex.protos.core.ws.security;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.ArrayList;
import java.util.Date;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.security.AppCreateTokenRequest;
import net.obnevex.protos.core.service.api.security.AppTokenClaims;
import net.obnevex.protos.core.service.api.security.AppTokenProvider;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.security.DefaultAppTokenClaims;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AppJwtProvider implements AppTokenProvider {
    /**
     * Used as the signing key when creating and refreshing tokens and as the verification key when
     * parsing, so tokens only verify while this value stays unchanged.
     */
    @Value("${protos.security.passphrase}")
    private String secretKey;

    /**
     * Added to the issue time to get the expiry; for example, 3600000 with an issue time of t
     * gives an expiry of t plus one hour.
     */
    @Value("${protos.security.jwt.token.expiration}")
    private long validityInMilliseconds;

    public String createToken(AppCreateTokenRequest request) {
        // The subject is the absolute username formed from the request's username combined with
        // its tenant.
        AppUsernameData appLoginAndTenant = AppUsernameData.of(request.getUsername());
        appLoginAndTenant.setTenantId(request.getTenant());
        Claims claims = Jwts.claims().setSubject(appLoginAndTenant.getValidAbsoluteUsername());
        // Each optional claim is written only when present, and collections are copied into
        // ArrayLists. A null field leaves its claim out entirely rather than storing an empty
        // value.
        if(request.getModules()!=null){
            claims.put("modules", new ArrayList<>(request.getModules()));
        }
        if(request.getGroups()!=null){
            claims.put("groups", new ArrayList<>(request.getGroups()));
        }
        if(request.getPermissions()!=null){
            claims.put("permissions", new ArrayList<>(request.getPermissions()));
        }
        if(request.getRealm()!=null){
            claims.put("realm", request.getRealm());
        }
        if(request.getClient()!=null){
            claims.put("client", request.getClient());
        }
        // A request can fix the issue time, for example to make expiry reproducible; otherwise the
        // current clock is used.
        Date now = request.getIssuedAtOpt();
        if (now == null) {
            now = new Date();
        }
        return Jwts.builder()
                .setClaims(claims)
                .setIssuedAt(now)
                .setExpiration(new Date(now.getTime() + validityInMilliseconds))
                .signWith(SignatureAlgorithm.HS256, secretKey)
                .compact();
    }

    public NOptional<String> refreshToken(String bearerStr) {
        // The signature is verified first, and a parse failure propagates as an exception instead
        // of an empty optional. Every existing claim is carried over, and only the issue and
        // expiry dates are replaced.
        Claims claims = Jwts.parser().setSigningKey(secretKey).parseClaimsJws(bearerStr).getBody();
        Date now = new Date();
        return NOptional.of(Jwts.builder()
                .setClaims(claims)
                .setIssuedAt(now)
                .setExpiration(new Date(now.getTime() + validityInMilliseconds))
                .signWith(SignatureAlgorithm.HS256, secretKey)
                .compact());
    }

    @Override
    public NOptional<AppTokenClaims> parseToken(String token) {
        Claims claims = null;
        // Any parse or verification exception leaves claims null, which becomes a named "token"
        // error.
        try {
            claims = Jwts.parser().setSigningKey(secretKey).parseClaimsJws(token).getBody();
        } catch (Exception e) {
        }
        if (claims == null) {
            return NOptional.ofNamedError("token");
        } else {
            String subject = claims.getSubject();
            Date expirationDate = claims.getExpiration();
            // Expiry is judged against the clock at parse time, not at issue time.
            boolean expired = expirationDate.before(new Date());
            // Client and realm are read as strings and come back null when the claim is absent.
            String client = claims.get("client", String.class);
            String realm = claims.get("realm", String.class);
            return NOptional.of(new DefaultAppTokenClaims(
                    subject, client, realm, expired
            ));
        }
    }
}
