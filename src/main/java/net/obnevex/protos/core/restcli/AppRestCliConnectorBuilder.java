/*
 * Collects the URL, expected result type, body and headers for one request, then hands them to the
 * connector's string or JSON method. asString and asJson change the generic type through unchecked
 * casts on the same object, so the last one called decides whether post or get parses the reply.
 */
package net.obnevex.protos.core.restcli;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppRestCliConnectorBuilder<T> {
    private String url;
    private boolean expectedJSON;
    private final AppRestCliConnector connector;
    private Class<T> expectedType;
    private Object body;
    private boolean jsonBody;
    /**
     * post and get copy these headers before adding their own, so the stored map is never changed
     * by a send.
     */
    private final Map<String, String> headers = new HashMap<>();

    public AppRestCliConnectorBuilder(AppRestCliConnector connector) {
        this.connector = connector;
    }

    public AppRestCliConnectorBuilder<String> asString() {
        this.expectedType = (Class<T>) String.class;
        this.expectedJSON = false;
        return (AppRestCliConnectorBuilder<String>) this;
    }

    public <H> AppRestCliConnectorBuilder<H> asJson(Class<H> type) {
        this.expectedType = (Class<T>) type;
        this.expectedJSON = true;
        return (AppRestCliConnectorBuilder<H>) this;
    }

    public AppRestCliConnectorBuilder<T> url(String url) {
        this.url = url;
        return this;
    }

    public AppRestCliConnectorBuilder<T> withJsonBody(Object body) {
        this.body = body;
        this.jsonBody = true;
        return this;
    }

    public AppRestCliConnectorBuilder<T> withPrincipal(AppPrincipal principal) {
        // The principal must be non-null; its token is sent as a Bearer Authorization header.
        return withToken(principal.getToken());
    }

    public AppRestCliConnectorBuilder<T> withToken(String token) {
        headers.put("Authorization", "Bearer " + token);
        return this;
    }

    public AppRestCliConnectorBuilder<T> stringBody(String body) {
        this.body = body;
        this.jsonBody = false;
        return this;
    }

    public NOptional<T> post() {
        Map<String, String> headers2 = new HashMap<>(headers);
        if (jsonBody) {
            // Content-Type is added only for JSON bodies; postString still serializes a string
            // body with Gson.
            headers2.put("Content-Type", "application/json");
        }
        if (expectedJSON) {
            return connector.postJson(url, body, expectedType, headers2);
        }
        // Without asJson, the raw text result is returned through an unchecked cast.
        return (NOptional<T>) connector.postString(url, body, headers2);
    }

    public NOptional<T> get() {
        Map<String, String> headers2 = new HashMap<>(headers);
        // get sends no body, yet a JSON body set earlier still adds the Content-Type header.
        if (jsonBody) {
            headers2.put("Content-Type", "application/json");
        }
        if (expectedJSON) {
            return connector.getJson(url, expectedType, headers2);
        }
        return (NOptional<T>) connector.getString(url, headers2);
    }

}
