/*
 * Edge between two points that compares equal in either direction and can extend p1 into a long
 * segment.
 */
package grafos;

import java.awt.Graphics2D;

public class WEdge {

    public Punto p1, p2;

    public WEdge(Punto ap1, Punto ap2) {
        p1 = ap1;
        p2 = ap2;
    }

    public boolean equals(Object r) {
        if (!(r instanceof WEdge)) {
            return false;
        }
        WEdge q = (WEdge) r;
        if ((p1.x == q.p1.x && p1.y == q.p1.y && p2.x == q.p2.x && p2.y == q.p2.y)
                || (p1.x == q.p2.x && p1.y == q.p2.y && p2.x == q.p1.x && p2.y == q.p1.y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Summing gives the same value for either endpoint order.
     */
    public int hashCode() {
        return p1.hashCode() + p2.hashCode();
    }

    public Linea getLinea(WEdge w) {
        return new Linea(p1, p2);
    }

    /**
     * If p2 is null, places it 1000 units from p1, perpendicular to w; for w from (0,0) to (3,4),
     * (-4,3) is scaled by 200 to (-800,600).
     */
    public void setInf(WEdge w) {
        if (p2 == null) {
            double dx = -(w.p2.y - w.p1.y);
            double dy = w.p2.x - w.p1.x;
            double v = 1000.0 / Math.sqrt(dx * dx + dy * dy);
            dx = dx * v;
            dy = dy * v;
            p2 = new Punto(p1.x + dx, p1.y + dy);
        }
    }

    public void paint(Graphics2D g, WEdge w) {
        g.drawLine((int) p1.x, (int) p1.y, (int) p2.x, (int) p2.y);
    }
}
