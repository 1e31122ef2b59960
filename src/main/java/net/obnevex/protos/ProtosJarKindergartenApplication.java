/*
 * Hands this annotated class and the command-line arguments to AppSpringApplication for startup;
 * as an NApplication, its run method prints a greeting line.
 */
package net.obnevex.protos;

import net.obnevex.nuts.NApplication;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;
import net.obnevex.protos.core.service.impl.AppSpringApplication;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ProtosJarKindergartenApplication implements NApplication {
    public static void main(String[] args) {
        AppSpringApplication.run(ProtosJarKindergartenApplication.class, args);
    }

    @Override
    public void run() {
        // Output goes through the stream of the current NSession, not directly to System.out.
        NPrintStream out = NSession.of().out();
        out.println("Hello ##World##");
    }
}
