package net.obnevex.protos;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.obnevex.nuts.app.NAppRunner;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Does the launcher's part: calls each app's run() (its @NAppRunner method, or NApplication.run)
 * and reads the line it prints through the session.
 */
class AppRunnersTest {

    @ParameterizedTest
    @ValueSource(classes = {ProtosJarSimpleApplication.class, GrcJarApplication.class, ProtosJarFinanceApplication.class,
            ProtosJarKindergartenApplication.class, ProtosJarSimpleJpaApplication.class, ProtosJarVeoTaxiApplication.class})
    void runPrintsItsGreeting(Class<?> app) throws Exception {
        Method run = Arrays.stream(app.getMethods()).filter(m -> m.isAnnotationPresent(NAppRunner.class)).findFirst()
                .orElse(app.getMethod("run"));
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            run.invoke(app.getDeclaredConstructor().newInstance());
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString().trim().matches("Hello ##\\w+##"), out.toString());
    }
}
