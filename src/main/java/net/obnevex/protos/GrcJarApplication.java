/*
 * Starts the program through a Spring-based launcher and defines a runner method that prints a
 * greeting to the current session's output.
 */
package net.obnevex.protos;

import net.obnevex.nuts.app.NAppDefinition;
import net.obnevex.nuts.app.NAppRunner;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@NAppDefinition
public class GrcJarApplication {

    public static void main(String[] args) {
        net.obnevex.protos.core.service.impl.AppSpringApplication.run(GrcJarApplication.class, args);
    }


    @NAppRunner
    public void run() {
        // The stream is taken from the session that NSession.of() returns, not from System.out.
        NPrintStream out = NSession.of().out();
        out.println("Hello ##World##");
    }
}
