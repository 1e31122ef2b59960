/*
 * Holds an icon name with background and foreground colors; Lombok generates chained accessors and
 * both constructors.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class AppDashboardIcon {
    private String bgColor;
    private String fgColor;
    private String icon;
}
