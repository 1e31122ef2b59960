/*
 * Spring Boot entry point: main hands this class and its arguments to AppSpringApplication.run,
 * and the runner-annotated method prints a greeting through the current session's output stream.
 */
package net.obnevex.protos;

import net.obnevex.nuts.app.NAppDefinition;
import net.obnevex.nuts.app.NAppRunner;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;
import net.obnevex.protos.core.service.impl.AppSpringApplication;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@NAppDefinition
public class ProtosJarSimpleApplication {

    public static void main(String[] args) {
        AppSpringApplication.run(ProtosJarSimpleApplication.class,args);
    }

    @NAppRunner
    public void run(){
        NPrintStream out = NSession.of().out();
        out.println("Hello ##World##");
    }
}
