/*
 * Draws the segment as a dashed line in its own colour, saving and restoring the caller's stroke;
 * the colour change is left on g.
 */
package grafos;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 *Clase que representa una arista formada por una linea a trazos
 */

public class Arista_Trazos extends Arista {

    private Punto p1, p2;
    private Color color;
    
    public Arista_Trazos(Punto p1, Punto p2,Color co, Canvas canv) {
        super(p1,p2);
        this.p1 = p1;
        this.p2 = p2;
        color = co;
    }
    
    @Override
    public void dibujar(Graphics2D g) {
        Stroke s = g.getStroke();
        g.setColor(color);
        // A single-element pattern alternates 10 px dashes with 10 px gaps.
        float dash1[] = {10.0f};
        g.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT, 
                                    BasicStroke.JOIN_MITER, 
                                    10.0f, dash1, 0.0f));
        g.drawLine((int)p1.getX(), (int)p1.getY(), (int)p2.getX(), (int)p2.getY());
        g.setStroke(s);
    }
}
