/*
 * Draws rays of 200 px from centro that split the plane into nsectores equal angular sectors. Rays
 * are drawn only for 4, 6, 8, 12, 16 and 24; any other count leaves just the inherited segment.
 * The edge has p as both endpoints, so super.dibujar draws a zero-length line. Every ray end is
 * truncated to int, and screen y grows downward, so subtracting from y points up.
 */
package grafos;

import java.awt.Color;
import java.awt.Graphics2D;

public class Arista_Sectores extends Arista {    
    private Punto centro;
    private Color color;
    /**
     * Expected to be 4, 6, 8, 12, 16 or 24; dibujar draws no rays for other values.
     */
    private int nsectores;
    
    public Arista_Sectores(Punto p, int nsectores, Color color) {
        super(p,p,0);
        centro = p;
        this.color = color;
        this.nsectores = nsectores;
    }
    
    @Override
    public void dibujar(Graphics2D g){
        // Drawn before setColor, so this point uses whatever colour g already had.
        super.dibujar(g);
        g.setColor(color);
        // Four rays along the axes give 90-degree sectors.
        if(nsectores== 4) {
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()-200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()+200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()-200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()+200, (int)centro.getY());
        }
        else if(nsectores == 6) {
            // Sixty-degree spacing: dx = 200·cos60 = 100 and dy = 200·sin60 ≈ 173.2, so (dx, -dy)
            // is the ray 60 degrees above the positive x axis.
            double seno60 = Math.sin(Math.PI/3);
            double coseno60 = Math.cos(Math.PI/3);
            double dx = 200 * coseno60;
            double dy = 200 * seno60;
            // Two horizontal rays plus four at 60, 120, 240 and 300 degrees make six; there are no
            // vertical rays because 90 is not a multiple of 60.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()-200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()+200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()+dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()+dy));
        }
        else if(nsectores == 8) {
            // dx and dy are both about 141.4, the offsets of a 45-degree diagonal.
            double seno45 = Math.sin(Math.PI/4);
            double coseno45 = Math.cos(Math.PI/4);
            double dx = 200 * coseno45;
            double dy = 200 * seno45;
            // The four axis rays followed by the four diagonals give 45-degree sectors.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()-200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()+200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()+200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()-200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()+dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()+dy));
        }
        else if(nsectores == 12) {
            // dx ≈ 173.2 and dy = 100 mark 30 degrees from the x axis; swapping them marks 60
            // degrees.
            double seno30 = Math.sin(Math.PI/6);
            double coseno30 = Math.cos(Math.PI/6);
            double dx = 200 * coseno30;
            double dy = 200 * seno30;
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()-200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()+200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()+200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()-200);
            // Offsets (±dx, ±dy) draw the rays at 30, 150, 210 and 330 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()+dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()+dy));
            // Swapped offsets (±dy, ±dx) draw 60, 120, 240 and 300 degrees, completing twelve rays
            // with the four axes.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dy), (int)(centro.getY()-dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dy), (int)(centro.getY()-dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dy), (int)(centro.getY()+dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dy), (int)(centro.getY()+dx));
        }
        else if(nsectores == 16) {
            // dx ≈ 184.8 and dy ≈ 76.5 mark 22.5 degrees; dw and dz, both about 141.4, mark the
            // diagonals.
            double seno22 = Math.sin(Math.PI/8);
            double coseno22 = Math.cos(Math.PI/8);
            double dx = 200 * coseno22;
            double dy = 200 * seno22;
            double seno45 = Math.sin(Math.PI/4);
            double coseno45 = Math.cos(Math.PI/4);
            double dw = 200 * coseno45;
            double dz = 200 * seno45;
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()-200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()+200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()+200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()-200);
            // Rays at 22.5, 157.5, 202.5 and 337.5 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()+dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()+dy));
            // Swapped offsets give 67.5, 112.5, 247.5 and 292.5 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dy), (int)(centro.getY()-dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dy), (int)(centro.getY()-dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dy), (int)(centro.getY()+dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dy), (int)(centro.getY()+dx));
            // The diagonals complete sixteen rays: four on the axes, eight at odd multiples of
            // 22.5 and four at 45-degree diagonals.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dw), (int)(centro.getY()-dz));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dw), (int)(centro.getY()-dz));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dw), (int)(centro.getY()+dz));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dw), (int)(centro.getY()+dz));
        }
        else if(nsectores == 24) {
            // Three offset pairs: 15 degrees (dx ≈ 193.2, dy ≈ 51.8), 45 degrees (dw = dz ≈ 141.4)
            // and 30 degrees (da ≈ 173.2, db = 100). Swapping a pair reflects its angle about the
            // diagonal, turning 15 into 75 and 30 into 60.
            double seno15 = Math.sin(Math.PI/12);
            double coseno15 = Math.cos(Math.PI/12);
            double dx = 200  * coseno15;
            double dy = 200  * seno15;
            double seno45 = Math.sin(Math.PI/4);
            double coseno45 = Math.cos(Math.PI/4);
            double dw = 200 * coseno45;
            double dz = 200 * seno45;
            double seno30 = Math.sin(Math.PI/6);
            double coseno30 = Math.cos(Math.PI/6);
            double da = 200 * coseno30;
            double db = 200 * seno30;
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()-200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX()+200, (int)centro.getY());
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()+200);
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)centro.getX(), (int)centro.getY()-200);
            // Rays at 15, 165, 195 and 345 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()-dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dx), (int)(centro.getY()+dy));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dx), (int)(centro.getY()+dy));
            // Swapped offsets give 75, 105, 255 and 285 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dy), (int)(centro.getY()-dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dy), (int)(centro.getY()-dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dy), (int)(centro.getY()+dx));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dy), (int)(centro.getY()+dx));
            // Rays at 30, 150, 210 and 330 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+da), (int)(centro.getY()-db));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-da), (int)(centro.getY()-db));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-da), (int)(centro.getY()+db));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+da), (int)(centro.getY()+db));
            // Swapped offsets give 60, 120, 240 and 300 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+db), (int)(centro.getY()-da));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-db), (int)(centro.getY()-da));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-db), (int)(centro.getY()+da));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+db), (int)(centro.getY()+da));
            // The diagonals bring the total to 24 rays, one every 15 degrees.
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dw), (int)(centro.getY()-dz));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dw), (int)(centro.getY()-dz));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()-dw), (int)(centro.getY()+dz));
            g.drawLine((int)centro.getX(), (int)centro.getY(),(int)(centro.getX()+dw), (int)(centro.getY()+dz));
        }
    }
}
