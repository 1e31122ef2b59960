// Stand-in for a MongoDB server, which has no package here: runs mongo-java-server (in memory) on
// this machine so that the program's Mongo store has a server to talk to.
package net.obnevex.protos.stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Usage: LocalMongoServer [port] (default 27017); listens on 127.0.0.1 until the process ends.
 * The data lives in memory only.
 */
public class LocalMongoServer {
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", port);
        System.out.println("mongo-java-server listening on 127.0.0.1:" + port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        Thread.currentThread().join();
    }
}
