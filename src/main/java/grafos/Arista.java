/*
 * Holds a segment between two Punto objects and draws it with Graphics2D. Endpoints are kept by
 * reference, so cambiarPosicion and the setters act on points other edges may also hold. With a
 * nonzero tipo, the constructor also registers each point as adjacent to the other.
 */
package grafos;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class Arista {    
    protected Punto p;
    protected Punto s;
    protected int tipo = 0; //Si es diferente de 0 será un arco, si no, una arista

    public Arista(Punto p1, Punto p2){
        p = p1;
        s = p2;
        tipo  = 0;
        if(tipo != 0) {
            p.anadirAdyacente(s,tipo);
            s.anadirAdyacente(p,tipo);
        }
    }
    public Arista(Punto p1, Punto p2, int t){
        p = p1;
        s = p2;
        tipo  = t;
        if(t != 0) {
            p.anadirAdyacente(s,tipo);
            s.anadirAdyacente(p,tipo);
        }
    }

    public Arista() {
        
    }

    public boolean igual(Punto p1, Punto p2) {
        // True for either endpoint order, so (a,b) matches (b,a).
        if(p.equals(p1) && s.equals(p2) || s.equals(p1) && p.equals(p2)) return true;
        return false;
    }

    public void cambiarPosicion(Point2D.Double p, Point2D.Double s) {
        this.p.cambiarPosicion(p);
        this.s.cambiarPosicion(s);
    }

    public void dibujar(Graphics2D g){
        g.drawLine((int)p.getX(),(int)p.getY(),(int)s.getX(),(int)s.getY());
    }

    public Punto primerPunto(){
        return p;
    }

    public Punto segundoPunto(){
        return s;
    }

    public Punto otroPunto(Punto pnt) {
        // Returns p for any argument that is not p, including a point that is not an endpoint.
        if(p.equals(pnt)) return s;
        return p;
    }

    public void setOrig(Punto pnt) {
        p=pnt;
    }

    public void setDest(Punto pnt) {
        s=pnt;
    }


    public double longitud() {
        return p.distance(s);
    }
    
    public Punto mediatriz() {
		// Midpoint of the two endpoints, e.g. (0,0) and (4,2) give (2,1).
		return new Punto((p.getX()+s.getX())/2,(p.getY()+s.getY())/2);
    }
    
    public void camino(Graphics2D g){
        // The width-2 stroke stays set on g after the call.
        g.setStroke(new BasicStroke(2));
        g.drawLine((int)p.getX(),(int)p.getY(),(int)s.getX(),(int)s.getY());
    }
}
