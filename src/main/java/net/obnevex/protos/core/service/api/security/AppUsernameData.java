/*
 * Splits a user name of the form tenant/user into its tenant and relative parts, and can rebuild
 * the absolute form from them.
 */
package net.obnevex.protos.core.service.api.security;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.obnevex.nuts.util.NStringUtils;

@AllArgsConstructor
@Data
public class AppUsernameData {

    private String absoluteUsername;
    private String userName;
    private String tenantId;

    /**
     * Only a single slash splits the name: "acme/bob" gives tenant "acme" and user "bob". A name
     * with no slash keeps an empty tenant, and two or more slashes leave both parts empty.
     * String.split drops a trailing empty piece, so "acme/" yields user "acme" with no tenant.
     */
    public static AppUsernameData of(String userName) {
        userName = NStringUtils.strip(userName);
        String[] u = userName.split("/");
        if (u.length == 2) {
            return new AppUsernameData(
                    userName,
                    u[1].trim(),
                    u[0].trim()
            );
        }
        if (u.length == 1) {
            return new AppUsernameData(
                    userName,
                    u[0].trim(),
                    ""
            );
        }
        return new AppUsernameData(
                userName,
                "",
                ""
        );
    }

    /**
     * A userName without a slash gets the stripped tenant prefixed, so tenant "acme" and user
     * "bob" give "acme/bob".
     */
    public String getValidAbsoluteUsername() {
        String s = NStringUtils.strip(this.userName);
        if (!s.contains("/")) {
            s = NStringUtils.strip(tenantId) + "/" + s;
        }
        return s;
    }

    /**
     * Call this after changing userName or tenantId through the generated setters, since
     * absoluteUsername is not recomputed on its own.
     */
    public void updateAbsoluteUsername() {
        absoluteUsername = getValidAbsoluteUsername();
    }

    public static boolean isAbsoluteUsername(String relativeOrAbsoluteUserName) {
        return relativeOrAbsoluteUserName != null && relativeOrAbsoluteUserName.indexOf('/') >= 0;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null absoluteUsername as "null" instead of throwing.
        return String.valueOf(absoluteUsername);
    }
}
