/*
 * Builds a filled angle marker at vertex s. Each angle is the arccosine of a normalized dot
 * product, converted to degrees, then replaced by 360 minus itself when Det is positive, which
 * extends it to the full 0 to 360 range. ang spans ray s→t to ray s→w (360 with two points) and
 * start places ray s→t from the positive x axis; dibuja hands both to fillArc.
 */
package grafos;

import java.awt.Graphics;

public class Arco {
    /**
     * s is the vertex, t and w the ray ends; w stays null after the two-point constructor, which
     * dibuja checks.
     */
    Punto s = null, t = null, w = null;
    private double ang;
    private double start;
    
    
    public Arco(Punto t, Punto s, Punto w) {
        this.t = (Punto) t.clone();
        this.s = (Punto) s.clone();
        this.w = (Punto) w.clone();
        Punto v1 = new Punto(t.getX()-s.getX(), t.getY()-s.getY());
        Punto v2 = new Punto(w.getX()-s.getX(), w.getY()-s.getY());
        double pEscalar = v1.getX() * v2.getX() + v1.getY() * v2.getY();
        double m1 = s.distance(t);
        double m2 = s.distance(w);
        // A zero-length ray (t or w equal to s) makes the divisor zero and the result NaN.
        ang = 360*Math.acos(pEscalar/(m1*m2))/(2*Math.PI) ;
        double d = Det(s,t,w);
        if(d > 0.0) {
            ang = 360.0-ang;
        }
        
        v1 = new Punto(1.0, 0.0);
        v2 = new Punto(t.getX()-s.getX(), t.getY()-s.getY());
        pEscalar = v1.getX() * v2.getX() + v1.getY() * v2.getY();
        Punto z = new Punto(s.x+1, s.y);
        m1 = s.distance(z);
        m2 = s.distance(t);
        // Example: s=(0,0), t=(0,10) gives dot 0 and acos 90; Det(s,(1,0),t)=10>0, so start
        // becomes 270, straight down on screen in fillArc's convention.
        start = 360*Math.acos(pEscalar/(m1*m2))/(2*Math.PI) ;
        d = Det(s,z,t);
        if(d > 0.0) {
            start = 360.0-start;
        }
    }
    public Arco(Punto t, Punto s) {
        ang = 360.0;
        this.t = (Punto) t.clone();
        this.s = (Punto) s.clone();
        Punto v1 = new Punto(1.0, 0.0);
        Punto v2 = new Punto(t.getX()-s.getX(), t.getY()-s.getY());
        double pEscalar = v1.getX() * v2.getX() + v1.getY() * v2.getY();
        Punto z = new Punto(s.x+1, s.y);
        double m1 = s.distance(z);
        double m2 = s.distance(t);
        start = 360*Math.acos(pEscalar/(m1*m2))/(2*Math.PI) ;
        double d = Det(s,z,t);
        if(d > 0.0) {
            start = 360.0-start;
        }
    }

    public double getAngulo() {
        return ang;
    }
    public double getAngleStart() {
        return start;
    }
    public void dibuja(Graphics g){
        g.drawLine((int)s.x,(int) s.y, (int)t.getX(),(int) t.getY());
        if(w != null) g.drawLine((int)s.x,(int) s.y, (int)w.getX(),(int) w.getY());
        // A 44-wide box centred on s gives radius 22; both angles truncate to whole degrees.
        g.fillArc((int)(s.x)-22,(int)(s.y)-22,44,44, (int)this.getAngleStart(), (int)this.getAngulo());
    }
    // Determinante que indica la orientación de los tres puntos
    public double Det(Punto a, Punto b, Punto z) {
        return b.getX()*z.getY()+z.getX() * a.getY() + a.getX() * b.getY()-(b.getX() * a.getY() + z.getX() * b.getY() + a.getX() * z.getY());
    }
}
