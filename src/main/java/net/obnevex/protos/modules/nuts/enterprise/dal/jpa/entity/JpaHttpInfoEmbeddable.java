/*
 * Holds the details of one HTTP request: user, host, port, address, forwarding and proxy headers,
 * user agent, language and referrer. Its values are stored as columns in whichever entity embeds
 * it. Lombok generates the accessors, the no-arg constructor JPA needs, and equality over every
 * field.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@Embeddable
public class JpaHttpInfoEmbeddable {
    private String httpRequestUser;
    private String httpRequestHost;
    /**
     * This is a primitive int, so an unset port reads and persists as 0, never null.
     */
    private int httpRequestPort;
    private String httpRequestAddress;
    private String httpXForwardedFor;
    private String httpXProxyUserIp;
    private String httpXForwardedHost;
    private String httpXForwardedProto;
    private String httpForwarded;
    private String httpUserAgent;
    private String httpAcceptLanguage;
    private String httpReferrer;
    private String userHostAddress;
}
