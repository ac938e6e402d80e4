/*
 * Holds an ordered list of Punto objects and draws each one, in list order, through dibujar2 with
 * false.
 */
package grafos;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class Lista_Puntos {

    ArrayList pts;

    public Lista_Puntos() {
        pts = new ArrayList();
    }

    public void add(Punto p) {
        pts.add(p);
    }

    public void clear() {
        pts.clear();
    }

    public int size() {
        return pts.size();
    }

    public ArrayList get() {
        return pts;
    }

    /**
     * Makes a new list that shares the same Punto objects, so changing a point is seen through
     * both lists.
     */
    public Lista_Puntos clonar() {
        Lista_Puntos n = new Lista_Puntos();
        for (int i = 0; i < pts.size(); i++) {
            n.add((Punto) pts.get(i));
        }
        return n;
    }

    public void dibujar(Graphics2D g) {
        for (int i = 0; i < pts.size(); i++) {
            Punto q = (Punto) pts.get(i);
            q.dibujar2(g, false);
        }
    }
}
