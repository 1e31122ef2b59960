/*
 * Boots the application through AppSpringApplication with Spring Boot auto-configuration and
 * scheduling enabled, and when run as an NApplication prints a greeting to the current session's
 * output.
 */
package net.obnevex.protos;

import net.obnevex.nuts.NApplication;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;
import net.obnevex.protos.core.service.impl.AppSpringApplication;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
public class ProtosJarFinanceApplication implements NApplication {
	public static void main(String[] args) {
        // Passes this class as the annotated configuration source, along with the unchanged
        // command-line arguments.
        AppSpringApplication.run(ProtosJarFinanceApplication.class, args);
	}

    @Override
    public void run() {
        NPrintStream out = NSession.of().out();
        out.println("Hello ##World##");
    }

}
