/*
 * Passes centro as both endpoints, and dibujar draws no segment: in the given colour it outlines a
 * fixed radius-6 ring at the centre and a circle of radius radio.
 */
package grafos;

import java.awt.Color;
import java.awt.Graphics2D;

public class Arista_Disco extends Arista {    
    private double radio;
    private Punto centro;
    private Color color;
    
    public Arista_Disco(Punto c, double r, Color co) {
        super(c,c,0);
        centro = c;
        radio = r;
        color = co;
    }
    
    @Override
    public void dibujar(Graphics2D g){
        g.setColor(color);
        g.drawOval((int)(centro.getX()-6),(int)(centro.getY()-6),12,12);
        g.drawOval((int)(centro.getX() - radio), (int)(centro.getY() - radio),(int) radio*2, (int)radio*2);
    }
}
