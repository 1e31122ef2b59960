// Stand-in for the outside SMS gateway (the WinSMS web API): it can't be had, so this machine
// receives the gateway's "send-sms" calls on a local port and keeps the messages in memory
// (outbox()). Nothing leaves the machine. A medium points at it with its "winsms.url" setting.
package net.obnevex.protos.drivers.sms.service.impl;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;

import net.obnevex.protos.stubs.LoopbackStandIn;

import org.springframework.stereotype.Component;

/**
 * Serves the gateway's calls on this machine's loopback address, at the port of the setting
 * protos.sms.standin.port (0 takes a free port, which then replaces the setting's value, so the
 * shipped medium's winsms.url that names the setting points here).
 */
@Component
public class SmsGatewayStandIn extends LoopbackStandIn {
    private final List<SmsMessage> outbox = new CopyOnWriteArrayList<>();

    public SmsGatewayStandIn() {
        super("protos.sms.standin.port", "SMS gateway stand-in", "smsGatewayStandIn");
    }

    @Override
    protected void handle(HttpExchange x) throws IOException {
        try (x) {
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
            send(x, ok ? 200 : 400, (ok ? "{\"code\":\"ok\"}" : "{\"code\":\"error\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The messages received so far, oldest first.
     */
    public List<SmsMessage> outbox() {
        return outbox;
    }
}
