/*
 * Draws a width-2 coloured segment plus a black arrow set beside its midpoint; the caller's stroke
 * is restored afterwards, but the colour is left black.
 */
package grafos;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Clase que representa una Arista con una flecha junto a su punto medio
 */
public class Arista_Flecha extends Arista {    
    
    private Color c;
    private double angle;
    private Punto medio;
    private double separacion;
    
    public Arista_Flecha(Punto p1, Punto p2, Color c, double angle, int separacion){
        super(p1,p2);
        Punto v;
        v = new Punto(p2.x-p1.x,p2.y-p1.y);
        double temp=v.x,modulo;
        modulo=Math.sqrt(Math.abs(v.x)*Math.abs(v.x)+Math.abs(v.y)*Math.abs(v.y));
        v.x=v.y;
        v.y=-temp;
        // v is the direction turned a quarter turn, (dy, -dx); dividing by modulo makes it unit
        // length, so medio sits 10 px off the midpoint. Equal endpoints make modulo zero.
        medio = new Punto((p1.x+p2.x)/2,(p1.y+p2.y)/2);
        medio.x = medio.x+ 10*v.x/modulo;
        medio.y = medio.y + 10*v.y/modulo;
        this.c = c;
        this.angle = angle;
        this.separacion = separacion;
    }
    
    
    @Override
    public void dibujar(Graphics2D g){
        g.setColor(c);
        Stroke st=g.getStroke();
        g.setStroke(new BasicStroke(2));
        g.drawLine((int)this.s.x,(int)this.s.y,(int)this.p.x,(int)this.p.y);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(1));
        drawArrow(g, (int)medio.x,(int)medio.y,angle);
        g.setStroke(st);
    }
    private void drawArrow(Graphics2D g1, int x, int y, double theta) {
        try {
            // Shifts the arrow's start by 15 px per unit of separacion along (-sin θ, -cos θ),
            // perpendicular to the shaft, so arrows with different separacion stack side by side.
            int xx =(int)Math.ceil(x-separacion*15.0*Math.sin(theta));
            int yy =(int)Math.ceil(y-separacion*15.0*Math.cos(theta));
            int x1 = (int)Math.ceil(xx + 20*Math.cos(theta));
            int y1 = (int)Math.ceil(yy - 20*Math.sin(theta));
            g1.drawLine(xx,yy,x1,y1);
            // Example: θ=0 at (100,100), separacion 0: shaft to (120,100), barbs to (113,108) and
            // (113,93), so the head points right.
            int x2 = (int)Math.ceil(x1+10*Math.cos(theta+Math.PI*5/4));
            int y2 = (int)Math.ceil(y1 - 10*Math.sin(theta+Math.PI*5/4));
            g1.drawLine(x1,y1,x2,y2);
            int x3 = (int)Math.ceil(x1+10*Math.cos(theta+Math.PI*3/4));
            int y3 = (int)Math.ceil(y1 - 10*Math.sin(theta+Math.PI*3/4));
            g1.drawLine(x1,y1,x3,y3);
        }
        catch(IllegalArgumentException iae) {
            System.out.println("Invalid value for variable side.");
        }
    }
}
