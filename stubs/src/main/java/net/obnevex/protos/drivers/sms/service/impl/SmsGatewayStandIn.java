// Stand-in for the outside SMS gateway (the WinSMS web API): it can't be had, so this machine
// receives the gateway's "send-sms" calls on a local port and keeps the messages in memory
// (outbox()). Nothing leaves the machine. A medium points at it with its "winsms.url" setting.
package net.obnevex.protos.drivers.sms.service.impl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jakarta.annotation.PreDestroy;

import com.sun.net.httpserver.HttpServer;

import org.springframework.stereotype.Component;

@Component
public class SmsGatewayStandIn {
    private final List<SmsMessage> outbox = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public SmsGatewayStandIn() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        server.createContext("/", x -> {
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            for (String p : raw == null ? new String[0] : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            boolean ok = "send-sms".equals(q.get("action")) && q.get("api_key") != null && q.get("to") != null;
            if (ok) {
                outbox.add(new SmsMessage(q.get("to"), q.get("sms")));
            }
            byte[] body = (ok ? "{\"code\":\"ok\"}" : "{\"code\":\"error\"}").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(ok ? 200 : 400, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
    }

    /**
     * The gateway's address on this machine, for a medium's "winsms.url".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sms/sms/api";
    }

    /**
     * The messages received so far, oldest first.
     */
    public List<SmsMessage> outbox() {
        return outbox;
    }

    @PreDestroy
    void stop() {
        server.stop(0);
    }
}
