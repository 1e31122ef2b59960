package net.obnevex.protos.core.infra.model;

import lombok.Data;

/**
 * Who calls: the client program and the http request it came through.
 */
@Data
public class CallerInfo {
    private ClientInfo client;
    private HttpInfo http;

    /**
     * A caller whose client and http parts are present and empty, ready to be filled.
     */
    public static CallerInfo newFilled() {
        CallerInfo c = new CallerInfo();
        c.setClient(new ClientInfo());
        c.setHttp(new HttpInfo());
        return c;
    }
}
