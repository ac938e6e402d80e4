/*
 * Stretches the line through p1 and p2 across the canvas. A horizontal line runs from x=0 to the
 * canvas width at p1's height; any other line is cut at y=0 and y=height. The cut points are
 * computed once in the constructor.
 */
package grafos;

import java.awt.Color;
import java.awt.Graphics2D;

public class Arista_Semiplano extends Arista {
    private Punto vector;
    private Color color;
    private Punto corte1, corte2;
    private double x1, x2, y1, y2;
    
    public Arista_Semiplano(Punto p1, Punto p2, Color co, Canvas canv) {
        super(p1,p2,0);
        color = co;
        vector = new Punto(p2.x-p1.x, p2.y-p1.y);
        
        if (vector.y == 0.0) {//horizontal
            x1 = 0.0;
            x2 = canv.getWidth();
            y1 = p1.y;
            y2 = p1.y;
        } else {
            // Example: p1=(100,100), p2=(200,300), height 500 give x1 = -100·100/200+100 = 50 and
            // x2 = 400·0.5+100 = 300; a vertical line gives x1 = x2 = p1.x.
            x1 = -p1.y*vector.x / vector.y + p1.x;
            x2 = (canv.getHeight()-p1.y)*vector.x / vector.y + p1.x;
            y1 = 0.0;
            y2 = canv.getHeight();
        }
        corte1 = new Punto(x1, y1);
        corte2 = new Punto(x2, y2);
    }
    
    public Punto getCorte1() {
        return corte1;
    }
    
    public Punto getCorte2() {
        return corte2;
    }

    @Override
    public void dibujar(Graphics2D g){
        g.setColor(color);
        g.drawLine((int)corte1.x,(int)corte1.y,(int)corte2.x,(int)corte2.y);
    }
}
