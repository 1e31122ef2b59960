package net.obnevex.protos;

import net.obnevex.nuts.app.NApp;
import net.obnevex.nuts.app.NAppRun;
import net.obnevex.nuts.core.NSession;
import net.obnevex.nuts.io.NPrintStream;
import net.obnevex.protos.core.service.impl.AppSpringApplication;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@NApp
public class ProtosJarSimpleApplication {

    public static void main(String[] args) {
        // Starts through AppSpringApplication instead of calling SpringApplication directly, with
        // this class as the configuration source.
        AppSpringApplication.run(ProtosJarSimpleApplication.class,args);
    }

    @NAppRun
    public void run(){
        // Prints through the current session's stream, not System.out.
        NPrintStream out = NSession.of().out();
        out.println("Hello ##World##");
    }
}
