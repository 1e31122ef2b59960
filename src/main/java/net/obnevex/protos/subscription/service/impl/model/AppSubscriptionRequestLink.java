/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these eight string
 * fields.
 */
package net.obnevex.protos.subscription.service.impl.model;

import lombok.Data;

@Data
public class AppSubscriptionRequestLink {
    private String fn;
    private String ln;
    private String ml;
    private String ph;
    private String st;
    private String u;
    private String p;
    private String ch;
}
