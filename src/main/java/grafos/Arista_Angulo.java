package grafos;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Cono con vertice en vertice: los dos rayos vertice-p1 y vertice-p2, dibujados en el color dado.
 */
public class Arista_Angulo extends Arista {
    private Punto p1, p2;
    private Color color;

    public Arista_Angulo(Punto vertice, Punto p1, Punto p2, Color c, Canvas canvas) {
        super(vertice, p1, 0);
        this.p1 = p1;
        this.p2 = p2;
        color = c;
    }

    @Override
    public void dibujar(Graphics2D g) {
        g.setColor(color);
        g.drawLine((int) p.x, (int) p.y, (int) p1.x, (int) p1.y);
        g.drawLine((int) p.x, (int) p.y, (int) p2.x, (int) p2.y);
    }
}
