package net.obnevex.protos.vehicles.markers.infra;

import lombok.Data;

/**
 * Text and colour of a map marker's label.
 */
@Data
public class AvlMarkerLabel {
    private String text;
    private String color;
}
