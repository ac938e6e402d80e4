/*
 * Reads the point list as line segments: entries 0–1, 2–3 and so on are each drawn as one line.
 */
package grafos;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class Lista_Rectas extends Lista_Puntos {

    public Lista_Rectas() {
        super();
        pts = new ArrayList();
    }

    public void dibujar(Graphics2D g) {
        for (int i = 0; i < pts.size(); i += 2) {
            Punto q = (Punto) pts.get(i);
            Punto r = (Punto) pts.get(i + 1);
            // Coordinates are cast to int, so fractions are dropped.
            g.drawLine((int) q.x, (int) q.y, (int) r.x, (int) r.y);
        }
    }
}
