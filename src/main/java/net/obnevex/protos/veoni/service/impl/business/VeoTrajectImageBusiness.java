/*
 * Renders a vehicle route as a 900×500 PNG. The positions' bounding box is widened by 15 % on each
 * axis, and OpenStreetMap tiles are drawn over it as a background. The positions are then
 * projected to pixels and painted as a shaded polyline with start and end markers, a direction
 * arrow and a legend. dessinerTrajet runs the whole sequence on one Graphics2D, and each step
 * paints over the earlier ones, so call order decides what stays visible. Tile choice follows the
 * Web Mercator tile grid, but every pixel position, of tiles and points alike, comes from one
 * linear mapping of the widened box with a 20 px border.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.obnevex.nsql.NSqlConnectionString;
import net.obnevex.nsql.NSqlConnectionStringBuilder;
import net.obnevex.nsql.NSqlDialect;
import net.obnevex.nuts.collections.NOptionalMap;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.veoni.infra.entity.integration.VeoPosition;

@AppBusiness
@ForModule("FleetViewManager")
public class VeoTrajectImageBusiness {


    /**
     * Filled by String.format in the order zoom, column x, row y.
     */
    private static final String OSM_TILE_URL = "https://tile.openstreetmap.org/%d/%d/%d.png";

    public void initConnection(Map<String, Object> p) {
        NOptionalMap<String, String> env = NOptionalMap.of(p);

        NSqlConnectionString cnxBuilder =
                new NSqlConnectionStringBuilder()
                        .setHost(env.get("fleetview.db2012.host").get())
                        .setDbName(env.get("fleetview.db2012.db").get())
                        .setDialect(NSqlDialect.MSSQLSERVER_JTDS)
                        .setUsername(env.get("fleetview.db2012.user").get())
                        .setPassword(env.get("fleetview.db2012.password").get())
                        .build().get()
                ;
    }


    /**
     * Throws IllegalArgumentException for null or fewer than two positions, since the polyline and
     * the separate start and end markers need two points; otherwise writes the PNG to
     * fichierSortie, letting ImageIO and I/O failures propagate.
     */
    public void dessinerTrajet(List<VeoPosition> positions, File fichierSortie) throws Exception {
        if (positions == null || positions.size() < 2) {
            throw new IllegalArgumentException("Il faut au moins 2 positions");
        }

        int width = 900;
        int height = 500;

        // Bornes géographiques avec marge
        double minLat = positions.stream().mapToDouble(VeoPosition::getLat).min().orElse(0);
        double maxLat = positions.stream().mapToDouble(VeoPosition::getLat).max().orElse(1);
        double minLon = positions.stream().mapToDouble(VeoPosition::getLon).min().orElse(0);
        double maxLon = positions.stream().mapToDouble(VeoPosition::getLon).max().orElse(1);

        // Marge de 15%
        double margeLat = (maxLat - minLat) * 0.15;
        double margeLon = (maxLon - minLon) * 0.15;
        // Example: latitudes 48.80 to 48.90 give a 0.10 span and a 0.015 margin, so the box
        // becomes 48.785 to 48.915 and points stay clear of the edges; if every position shares
        // one latitude the margin is 0 and latToPixel centres them.
        minLat -= margeLat;
        maxLat += margeLat;
        minLon -= margeLon;
        maxLon += margeLon;

        // TYPE_INT_RGB has no alpha, so the translucent colours below blend into the opaque
        // background rather than leaving transparent pixels.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Fond carte (OpenStreetMap ou fallback)
        dessinerFondCarte(g, minLat, minLon, maxLat, maxLon, width, height);

        // Conversion coordonnées → pixels
        int[] xs = new int[positions.size()];
        int[] ys = new int[positions.size()];
        // Coordinates are projected linearly onto the widened box, the same projection that places
        // the map tiles.
        for (int i = 0; i < positions.size(); i++) {
            VeoPosition p = positions.get(i);
            xs[i] = lonToPixel(p.getLon(), minLon, maxLon, width);
            ys[i] = latToPixel(p.getLat(), minLat, maxLat, height);
        }

        // Trajet: ombre puis ligne principale
        g.setColor(new Color(37, 99, 235, 50));
        // The wide faint stroke goes first so the narrower opaque one lies on top, giving the
        // route a soft halo; round caps and joins keep sharp turns from spiking.
        g.setStroke(new BasicStroke(8, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawPolyline(xs, ys, xs.length);

        g.setColor(new Color(59, 130, 246));
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawPolyline(xs, ys, xs.length);

        // Points départ/arrivée
        dessinerPointDepart(g, xs[0], ys[0]);
        // Markers come after both route strokes so they cover its ends; the arrival marker is
        // drawn last and hides the start one where they coincide, as on a round trip.
        dessinerPointArrivee(g, xs[xs.length - 1], ys[xs.length - 1]);

        // Flèche de direction
        dessinerFlecheDirection(g, xs, ys);

        // Légende
        dessinerLegende(g, width, height);

        g.dispose();
        ImageIO.write(image, "png", fichierSortie);
    }

    /**
     * Every tile over the box is fetched and drawn between the pixels of its corners, so the map
     * shows the route's area at its scale. A null tile leaves its place flat grey. Any exception
     * gives the synthetic background, which also skips the white veil.
     */
    private void dessinerFondCarte(Graphics2D g, double minLat, double minLon, double maxLat, double maxLon,
                                   int width, int height) {
        try {
            int zoom = calculerZoom(minLat, minLon, maxLat, maxLon, width, height);
            // Dernier recours: fond uni clair
            g.setColor(new Color(240, 240, 240));
            g.fillRect(0, 0, width, height);

            // Columns grow eastward, so the outer loop runs from minLon's column to maxLon's; rows
            // grow southward, so the inner loop starts at maxLat's row. Example: longitude 2.35 at
            // zoom 11 is in column floor(182.35 / 360 × 2048) = 1037.
            for (int tileX = lonToTileX(minLon, zoom); tileX <= lonToTileX(maxLon, zoom); tileX++) {
                for (int tileY = latToTileY(maxLat, zoom); tileY <= latToTileY(minLat, zoom); tileY++) {
                    // Essaie OSM avec User-Agent
                    BufferedImage tuile = telechargerTuileAvecUserAgent(zoom, tileX, tileY);
                    // Each download can wait 5 s to connect and 5 s to read before returning null,
                    // and this happens once per tile in the box.
                    if (tuile != null) {
                        int x = lonToPixel(tileXToLon(tileX, zoom), minLon, maxLon, width);
                        int y = latToPixel(tileYToLat(tileY, zoom), minLat, maxLat, height);
                        // The size is the pixel distance to the next column's west edge and the
                        // next row's north edge, so neighbouring tiles abut; parts falling outside
                        // the canvas are clipped.
                        g.drawImage(tuile, x, y, lonToPixel(tileXToLon(tileX + 1, zoom), minLon, maxLon, width) - x,
                                latToPixel(tileYToLat(tileY + 1, zoom), minLat, maxLat, height) - y, null);
                    }
                }
            }

            // Voile blanc pour atténuer et améliorer le contraste
            g.setColor(new Color(255, 255, 255, 20));
            g.fillRect(0, 0, width, height);

        } catch (Exception e) {
            // The fallback fills the whole canvas, so tiles drawn before the exception do not show
            // through.
            dessinerFondFallback(g, width, height);
        }
    }

    /**
     * Returns null on a non-200 status or any exception, logging both to standard error, and also
     * when ImageIO cannot decode the body; the connection is disconnected on every path.
     */
    private BufferedImage telechargerTuileAvecUserAgent(int zoom, int x, int y) {
        HttpURLConnection conn = null;
        try {
            String urlStr = String.format(OSM_TILE_URL, zoom, x, y);
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();

            // User-Agent identifiant l'application
            conn.setRequestProperty("User-Agent",
                    "ConsommationCO2/1.0 (contact@fleet-company.example)");

            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setInstanceFollowRedirects(true);

            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                return ImageIO.read(conn.getInputStream());
            } else {
                System.err.println("OSM Tile HTTP " + responseCode + " pour " + urlStr);
            }
        } catch (Exception e) {
            System.err.println("Erreur téléchargement tuile: " + e.getMessage());
        } finally {
            if (conn != null) conn.disconnect();
        }
        return null;
    }

    private BufferedImage telechargerTuileCartoCDN(int zoom, int x, int y) {
        HttpURLConnection conn = null;
        try {
            String urlStr = String.format(
                    "https://cartodb-basemaps-a.global.ssl.fastly.net/light_all/%d/%d/%d.png",
                    zoom, x, y
            );
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            if (conn.getResponseCode() == 200) {
                return ImageIO.read(conn.getInputStream());
            }
        } catch (Exception e) {
            // Silent fail
        } finally {
            if (conn != null) conn.disconnect();
        }
        return null;
    }

    /**
     * Math.random places the ovals, so two renders of the same route differ here.
     */
    private void dessinerFondFallback(Graphics2D g, int width, int height) {
        // Fond bleu clair (ciel)
        g.setColor(new Color(222, 235, 247));
        g.fillRect(0, 0, width, height);

        // Quelques zones "vertes" vagues
        g.setColor(new Color(240, 248, 240));
        for (int i = 0; i < 6; i++) {
            // Origins stay within the first 70 % of each axis so the 150×120 ovals mostly fit; on
            // 900×500, x stays below 630 and y below 350.
            int x = (int) (Math.random() * width * 0.7);
            int y = (int) (Math.random() * height * 0.7);
            g.fillOval(x, y, 150, 120);
        }

        // Routes stylisées
        g.setColor(new Color(255, 255, 255));
        g.setStroke(new BasicStroke(4));
        // Lignes horizontales
        for (int i = 0; i < 4; i++) {
            // With height 500 the lines fall at 60, 155, 250 and 345.
            int y = 60 + i * (height - 120) / 4;
            g.drawLine(0, y, width, y);
        }
        // Lignes verticales
        for (int i = 0; i < 3; i++) {
            // With width 900 the lines fall at 60, 320 and 580.
            int x = 60 + i * (width - 120) / 3;
            g.drawLine(x, 0, x, height);
        }

        // Grille fine
        g.setColor(new Color(200, 200, 200, 40));
        g.setStroke(new BasicStroke(0.5f));
        for (int i = 0; i < width; i += 60) {
            g.drawLine(i, 0, i, height);
        }
        for (int i = 0; i < height; i += 60) {
            g.drawLine(0, i, width, i);
        }
    }

    /**
     * Uses the larger of the two spans in degrees: the wider the box, the lower the zoom, from 13
     * for spans up to 0.05 down to 5 above 10. Example: a 0.13 span fails the 0.2 test and passes
     * the 0.1 test, giving 11.
     */
    private int calculerZoom(double minLat, double minLon, double maxLat, double maxLon, int width, int height) {
        double maxDiff = Math.max(maxLat - minLat, maxLon - minLon);
        if (maxDiff > 10) return 5;
        if (maxDiff > 5) return 6;
        if (maxDiff > 2) return 7;
        if (maxDiff > 1) return 8;
        if (maxDiff > 0.5) return 9;
        if (maxDiff > 0.2) return 10;
        if (maxDiff > 0.1) return 11;
        if (maxDiff > 0.05) return 12;
        return 13;
    }

    private int lonToTileX(double lon, int zoom) {
        // Longitude maps linearly: -180 is column 0 and each column spans 360 / 2^zoom degrees,
        // about 0.18 at zoom 11.
        return (int) Math.floor((lon + 180) / 360 * (1 << zoom));
    }

    private int latToTileY(double lat, int zoom) {
        double latRad = Math.toRadians(lat);
        // ln(tan φ + sec φ) is the Mercator y, scaled so row 0 starts near 85.05° north and rows
        // grow southward; floor picks the row holding lat.
        return (int) Math.floor(
                (1 - Math.log(Math.tan(latRad) + 1 / Math.cos(latRad)) / Math.PI) / 2 * (1 << zoom)
        );
    }

    private double tileXToLon(int x, int zoom) {
        // West edge of tile column x, the inverse of lonToTileX.
        return x / (double) (1 << zoom) * 360 - 180;
    }

    private double tileYToLat(int y, int zoom) {
        // North edge of tile row y, the inverse of latToTileY.
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2.0 * y / (1 << zoom)))));
    }

    private int lonToPixel(double lon, double minLon, double maxLon, int width) {
        // A zero span would divide by zero, so every point lands on the centre column; otherwise
        // minLon maps to 20 and maxLon to width - 20 = 880.
        if (maxLon == minLon) return width / 2;
        return (int) ((lon - minLon) / (maxLon - minLon) * (width - 40)) + 20;
    }

    private int latToPixel(double lat, double minLat, double maxLat, int height) {
        // Inverted because pixel y grows downward: minLat maps to height - 20 = 480 and maxLat to
        // 20; a zero span puts every point on the centre row.
        if (maxLat == minLat) return height / 2;
        return height - 20 - (int) ((lat - minLat) / (maxLat - minLat) * (height - 40));
    }

    /**
     * The letter is drawn in the white still set for the border, shifted left by half its width,
     * and y + 4 lowers the baseline so the 12 pt letter sits near the middle of the 20 px disc.
     */
    private void dessinerPointDepart(Graphics2D g, int x, int y) {
        // Halo vert
        g.setColor(new Color(34, 197, 94, 80));
        g.fillOval(x - 18, y - 18, 36, 36);

        // Point vert
        g.setColor(new Color(34, 197, 94));
        g.fillOval(x - 10, y - 10, 20, 20);

        // Bordure blanche
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(3));
        g.drawOval(x - 10, y - 10, 20, 20);

        // Texte
        g.setFont(new Font("SansSerif", Font.BOLD, 12));
        FontMetrics fm = g.getFontMetrics();
        g.drawString("D", x - fm.stringWidth("D") / 2, y + 4);
    }

    private void dessinerPointArrivee(Graphics2D g, int x, int y) {
        // Halo rouge
        g.setColor(new Color(239, 68, 68, 80));
        g.fillOval(x - 18, y - 18, 36, 36);

        // Point rouge
        g.setColor(new Color(239, 68, 68));
        g.fillOval(x - 10, y - 10, 20, 20);

        // Bordure blanche
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(3));
        g.drawOval(x - 10, y - 10, 20, 20);

        // Texte
        g.setFont(new Font("SansSerif", Font.BOLD, 12));
        FontMetrics fm = g.getFontMetrics();
        g.drawString("A", x - fm.stringWidth("A") / 2, y + 4);
    }

    private void dessinerFlecheDirection(Graphics2D g, int[] xs, int[] ys) {
        // With two points the middle index is the arrival point itself, under its marker, so no
        // arrow is drawn.
        if (xs.length < 3) return;

        int mid = xs.length / 2;
        // The direction is the chord between points up to five indices either side of the middle,
        // so one noisy point does not turn the arrow; clamping keeps the indices in range.
        // Example: 20 points give mid 10, prev 5, next 15; 3 points give 1, 0 and 2.
        int prev = Math.max(0, mid - 5);
        int next = Math.min(xs.length - 1, mid + 5);

        // Measured in screen coordinates with y downward; if prev and next share a pixel, atan2(0,
        // 0) is 0 and the arrow is drawn as if heading right.
        double angle = Math.atan2(ys[next] - ys[prev], xs[next] - xs[prev]);
        int x = xs[mid];
        int y = ys[mid];

        g.setColor(new Color(37, 99, 235, 180));
        g.setStroke(new BasicStroke(2));
        int len = 12;

        // Two 12 px strokes leave the middle point backwards, opposite the direction angle ±0.5 rad, about 29°.
        g.drawLine(x, y,
                x - (int)(len * Math.cos(angle - 0.5)),
                y - (int)(len * Math.sin(angle - 0.5)));
        g.drawLine(x, y,
                x - (int)(len * Math.cos(angle + 0.5)),
                y - (int)(len * Math.sin(angle + 0.5)));
    }

    private void dessinerLegende(Graphics2D g, int width, int height) {
        // The box ends 13 px above the bottom edge and is drawn over whatever route lies there.
        int lx = 25, ly = height - 45;
        int lw = 190, lh = 32;

        // Fond avec bordure
        g.setColor(new Color(255, 255, 255, 230));
        g.fillRoundRect(lx, ly, lw, lh, 8, 8);
        g.setColor(new Color(200, 200, 200));
        g.drawRoundRect(lx, ly, lw, lh, 8, 8);

        // Départ
        g.setColor(new Color(34, 197, 94));
        g.fillOval(lx + 12, ly + 11, 10, 10);
        g.setColor(new Color(51, 65, 85));
        g.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // Baselines at ly + 20 line up with the 10 px dots, which span ly + 11 to ly + 21.
        g.drawString("Départ", lx + 28, ly + 20);

        // Arrivée
        g.setColor(new Color(239, 68, 68));
        g.fillOval(lx + 85, ly + 11, 10, 10);
        g.drawString("Arrivée", lx + 100, ly + 20);
    }

}
