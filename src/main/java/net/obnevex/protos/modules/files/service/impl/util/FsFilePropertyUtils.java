/*
 * Helpers for file metadata: matching one file property against a condition, and resolving digest
 * algorithm names with SHA-256 as the default.
 */
package net.obnevex.protos.modules.files.service.impl.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyUtils;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;

public class FsFilePropertyUtils {
    public static boolean matches(FsFileInfo x, AppPropertyCondition criteria) {
        // The property is looked up by the condition's name; what happens when it is absent is
        // decided by AppPropertyUtils.matches.
        AppProperty property = x.getProperty(criteria.getName());
        return AppPropertyUtils.matches(property, criteria);
    }

    /**
     * Unlike validateDigestAlgo, this checks that an installed provider supports the name. An
     * unknown name such as "FOO" raises IllegalArgumentException wrapping the
     * NoSuchAlgorithmException.
     */
    public static String validateDigestAlgo2(String digest) {
        try {
            return MessageDigest.getInstance(validateDigestAlgo(digest)).getAlgorithm();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * No lookup is done: any other text is returned trimmed with its case kept, and only the exact
     * lowercase "default" is treated as the default.
     */
    public static String validateDigestAlgo(String digest) {
        if (digest == null) {
            return "SHA-256";
        }
        String t = digest.trim();
        if (t.isEmpty() || t.equals("default")) {
            return "SHA-256";
        }
        return t;
    }

}
