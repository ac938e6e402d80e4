/*
 * Draws the segment in the graphics' current colour, then a circle of radius radio around centro
 * in its own colour; the cast happens before doubling, so radius 2.6 gives diameter 4.
 */
package grafos;

import java.awt.Color;
import java.awt.Graphics2D;

public class Arista_Circulo extends Arista {    
    private double radio;
    private Punto centro;
    private Color color;
    
    public Arista_Circulo(Punto p, Punto s, Punto c, double r, Color co) {
        super(p,s,0);
        centro = c;
        radio = r;
        color = co;
    }
    
    @Override
    public void dibujar(Graphics2D g){
        super.dibujar(g);
        g.setColor(color);
        g.drawOval((int)(centro.getX() - radio), (int)(centro.getY() - radio),(int) radio*2, (int)radio*2);
    }
}
