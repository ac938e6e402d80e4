/*
 * Draws the segment p–s in the graphics' current colour, then two circles in the stored colour
 * around centro1 and centro2 with radii radio1 and radio2. Each radius is truncated to int before
 * doubling, so both diameters come out even.
 */
package grafos;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 *Clase que representa el dibujo de una arista junto a dos circunferencias
 */

public class Circulo_Circulo extends Arista{
    double radio1;
    Punto centro1;
    double radio2;
    Punto centro2;
    Color color;
    public Circulo_Circulo(Punto p1, Punto p2, Punto c1, double r1, Punto c2, double r2,Color co) {
        super(p1,p2,0);
        centro1 = c1;
        radio1 = r1;
        centro2 = c2;
        radio2 = r2;
        color = co;
    }
    
    @Override
    public void dibujar(Graphics2D g){
        super.dibujar(g);
        g.setColor(color);
        g.drawOval((int)(centro1.getX() - radio1), (int)(centro1.getY() - radio1),(int) radio1*2, (int)radio1*2);
        g.drawOval((int)(centro2.getX() - radio2), (int)(centro2.getY() - radio2),(int) radio2*2, (int)radio2*2);
    }
}
