package net.obnevex.protos.core.infra.model.security;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;

/**
 * Contact of a user as the contact loader components return it.
 */
@Data
public class AppUserContact {
    private String id;
    private String userName;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phoneNumber;
    private String photo;
    private Map<String, String> customProperties;

    /**
     * First and last name, trimmed and joined by a space; blank or null parts are left out.
     */
    public static String resolveFullName(String firstName, String lastName) {
        return Stream.of(firstName, lastName)
                .filter(Objects::nonNull)
                .map(String::trim)
                .filter(x -> !NBlankable.isBlank(x))
                .collect(Collectors.joining(" "));
    }
}
