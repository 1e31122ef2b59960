// Base of the stand-ins in stubs/ for servers that the program calls and that can't be had here.
package net.obnevex.protos.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;

/**
 * Serves handle() on this machine's loopback address, at the port of the given setting (no setting,
 * no server; 0 takes a free port, which then replaces the setting's value, so the settings that name
 * it point here). It starts before any other bean is made, and stops with the context.
 */
public abstract class LoopbackStandIn implements BeanFactoryPostProcessor, EnvironmentAware, DisposableBean {
    private final String portSetting;
    private final String label;
    private final String sourceName;
    private ConfigurableEnvironment environment;
    private HttpServer server;

    protected LoopbackStandIn(String portSetting, String label, String sourceName) {
        this.portSetting = portSetting;
        this.label = label;
        this.sourceName = sourceName;
    }

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = (ConfigurableEnvironment) environment;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        String port = environment.getProperty(portSetting, "").trim();
        if (port.isEmpty()) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(port)), 0);
        } catch (IOException e) {
            throw new IllegalStateException(label + ": port " + port + " not served", e);
        }
        server.createContext("/", this::handle);
        server.start();
        environment.getPropertySources().addFirst(new MapPropertySource(sourceName,
                Map.of(portSetting, String.valueOf(server.getAddress().getPort()))));
    }

    @Override
    public void destroy() {
        if (server != null) {
            server.stop(0);
        }
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    protected static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
