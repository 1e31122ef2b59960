// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.net;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.io.NInputSource;

/**
 * A web client: requests built by method and url, sent over HTTP.
 */
public final class NWebCli {
    private final HttpClient client = HttpClient.newHttpClient();

    private NWebCli() {
    }

    public static NWebCli of() {
        return new NWebCli();
    }

    public Request GET(String url) {
        return new Request("GET", url);
    }

    public final class Request {
        private final String method;
        private final String url;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        private Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        /**
         * A query parameter; a null value is left out.
         */
        public Request parameter(String name, String value) {
            if (value != null) {
                parameters.put(name, value);
            }
            return this;
        }

        public Response run() {
            StringBuilder u = new StringBuilder(url);
            char sep = url.contains("?") ? '&' : '?';
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                u.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                sep = '&';
            }
            try {
                HttpResponse<byte[]> r = client.send(HttpRequest.newBuilder(URI.create(u.toString()))
                        .method(method, HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofByteArray());
                if (r.statusCode() >= 400) {
                    throw new UncheckedIOException(new IOException(method + " " + url + " : " + r.statusCode()));
                }
                return new Response(r.body());
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(ex);
            }
        }
    }

    public static final class Response {
        private final byte[] body;

        private Response(byte[] body) {
            this.body = body;
        }

        public NInputSource content() {
            return NInputSource.of(new ByteArrayInputStream(body));
        }
    }
}
