/*
 * Starts the program by passing this Spring Boot-annotated class and the arguments to
 * AppSpringApplication, and as an NApplication prints a greeting when run.
 */
package net.obnevex.protos;

import net.obnevex.nuts.NApplication;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;
import net.obnevex.protos.core.service.impl.AppSpringApplication;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ProtosJarVeoTaxiApplication implements  NApplication{
    public static void main(String[] args) {
       AppSpringApplication.run(ProtosJarVeoTaxiApplication.class,args);
    }

    @Override
    public void run() {
        // Writes through the current session's print stream rather than System.out.
        NPrintStream out = NSession.of().out();
        out.println("Hello ##VeoTaxi##");
    }
}
