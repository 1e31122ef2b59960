/*
 * Holds one process entry: its pid, class name and command-line arguments, fixed at construction,
 * plus a type and a discriminator set later through setters that return this for chaining; Lombok
 * generates the getters.
 */
package net.obnevex.protos.build.util;

import lombok.Getter;

@Getter
public class JpsResult {
    private final long pid;
    private final String className;
    private String type;
    private String discriminator;
    private final String[] cmd;

    public JpsResult(long pid, String className, String[] cmd) {
        this.pid = pid;
        this.className = className;
        this.cmd = cmd;
    }

    public JpsResult setType(String type) {
        this.type = type;
        return this;
    }

    public JpsResult setDiscriminator(String discriminator) {
        this.discriminator = discriminator;
        return this;
    }

}
