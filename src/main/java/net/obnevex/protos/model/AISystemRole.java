/*
 * Maps chat participants to lowercase role strings, read through Lombok's getName().
 */
package net.obnevex.protos.model;

import lombok.Getter;

@Getter
public enum AISystemRole{
    ASSISTANT("assistant"),
    USER("user");
    private final String name;
    AISystemRole(String name) {
        this.name = name;
    }
}
