/*
 * Sends HTTP GET and POST requests with Apache HttpClient to paths under one base URL, and returns
 * the reply body as NOptional text or as an object parsed by Gson. A 2xx status gives the body, or
 * empty text when there is no entity. A 404 gives an empty result, while other statuses and IO
 * errors give an error result. Gson registers InstantConverter for Instant, both when writing
 * request bodies and when reading replies. The url method starts a builder that chooses which of
 * these methods runs.
 */
package net.obnevex.protos.core.restcli;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.security.AppPrincipalData;

import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class AppRestCliConnector {

    /**
     * This default base is used when the constructor gets null or blank; it must not end with '/'
     * because buildURL adds the slash.
     */
    String endPointUrl = "http://localhost:8080";
    AppPrincipalData principalData = null;

    public AppRestCliConnector(String endPointUrl) {
        if (!NBlankable.isBlank(endPointUrl)) {
            this.endPointUrl = endPointUrl;
        }
        if (this.endPointUrl.endsWith("/")) {
            throw new IllegalArgumentException();
        }
    }

    public <T> NOptional<T> getJson(String url, Class<T> expected, Map<String, String> headers) {
        // Parsing is chained onto the text result through flatMap, using parseJsonOptional.
        return getString(url, headers).flatMap((x) -> {
            return parseJsonOptional(x, expected);
        });
    }

    public NOptional<String> getString(String url, Map<String, String> headers) {
        HttpGet request = new HttpGet(buildURL(url));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }
        // A new client is created per call and closed with the response, so no connection is kept
        // between requests.
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(request)) {
            if (isOk(response.getStatusLine())) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return NOptional.of(EntityUtils.toString(entity));
                }
                // A 2xx reply without an entity, such as a 204, gives empty text rather than an
                // empty optional.
                return NOptional.of("");
            }
            return asOptional(response.getStatusLine());
        } catch (IOException ex) {
            // IO failures such as a refused connection become an error result instead of an
            // exception.
            return NOptional.ofError(NMsg.ofC("error %s", ex), ex);
        }
    }

    // only paths relative to the end point are accepted
    private String buildURL(String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            throw new IllegalArgumentException();
        }
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        return endPointUrl + url;
    }

    public <T> NOptional<T> postJson(String url, Object requestObject, Class<T> responseType, Map<String, String> headers) {
        return postString(url, requestObject, headers)
                .flatMap((x) -> {
                    return parseJsonOptional(x, responseType);
                });
    }

    public NOptional<String> postString(String url, Object requestObject, Map<String, String> headers) {
        // buildURL runs outside the try, so its IllegalArgumentException reaches the caller.
        url = buildURL(url);
        try {
            String result = "";
            HttpPost post = new HttpPost(url);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    post.addHeader(e.getKey(), e.getValue());
                }
            }

            Gson gson = createGsonObj();

            // The body is always serialized by Gson, even a string body, so a String is sent as a
            // quoted JSON string and null as "null". It is sent as application/json in UTF-8.
            post.setEntity(new StringEntity(gson.toJson(requestObject), ContentType.APPLICATION_JSON));
            try (CloseableHttpClient httpClient = HttpClients.createDefault();
                 CloseableHttpResponse response = httpClient.execute(post)) {
                if (isOk(response.getStatusLine())) {
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        return NOptional.of(EntityUtils.toString(entity));
                    }
                    return NOptional.of("");
                }
                return asOptional(response.getStatusLine());
            }
        } catch (IOException ex) {
            return NOptional.ofError(NMsg.ofC("error %s", ex), ex);
        }
    }

    private boolean isOk(StatusLine statusLine) {
        int statusCode = statusLine.getStatusCode();
        // Only 2xx counts as success: 204 passes, while 301 or 400 goes to asOptional.
        return statusCode >= 200 && statusCode < 300;
    }

    // 404 maps to an empty result, other failures to an error
    private <T> NOptional<T> asOptional(StatusLine statusLine) {
        int statusCode = statusLine.getStatusCode();
        if (statusCode == 404) {
            return NOptional.ofEmpty();
        }
        // The message is built lazily from the status line, for example "HTTP/1.1 500 Internal
        // Server Error".
        return NOptional.ofError(() -> NMsg.ofC("%s", statusLine.toString()));
    }

    private <T> NOptional<T> parseJsonOptional(String s, Class<T> t) {
        try {
            T r = parseJson(s, t);
            return NOptional.of(r);
        } catch (Exception ex) {
            return NOptional.ofError(NMsg.ofC("error %s", ex), ex);
        }
    }

    private <T> T parseJson(String s, Class<T> t) {
        // Null or blank text parses to null instead of failing, so an empty 2xx reply gives a null
        // value.
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        Gson gson = createGsonObj();
        return gson.fromJson(s, t);
    }

    private Gson createGsonObj() {
        return new GsonBuilder().registerTypeAdapter(Instant.class, new InstantConverter()).create();
    }

    public String escapeURL(String tenant) {
        // String.valueOf keeps a null tenant from throwing.
        return URLEncoder.encode(String.valueOf(tenant), StandardCharsets.UTF_8);
    }

    public AppRestCliConnectorBuilder<String> url(String url) {
        // Each call creates a new builder, so headers and body are not shared between requests.
        return new AppRestCliConnectorBuilder<String>(this).url(url);
    }
}
