package grafos;

/**
 * Segmento entre dos puntos. Se dibuja como cualquier Arista (camino, dibujar) y sabe si corta
 * a otro segmento.
 */
public class Linea extends Arista {

    public Linea(Punto a, Punto b) {
        super(a, b, 0);
    }

    /**
     * True when the two segments share at least one point: a proper crossing, an end point lying
     * on the other segment, or a common stretch of two collinear segments.
     */
    public boolean seCortan(Linea l) {
        Punto a = p, b = s, c = l.p, d = l.s;
        double d1 = a.Det(c, d, a), d2 = a.Det(c, d, b);
        double d3 = a.Det(a, b, c), d4 = a.Det(a, b, d);
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0)))
            return true;
        return (d1 == 0 && enSegmento(c, d, a)) || (d2 == 0 && enSegmento(c, d, b))
            || (d3 == 0 && enSegmento(a, b, c)) || (d4 == 0 && enSegmento(a, b, d));
    }

    // z, collinear with a and b, lies within their bounding box
    private boolean enSegmento(Punto a, Punto b, Punto z) {
        return Math.min(a.x, b.x) <= z.x && z.x <= Math.max(a.x, b.x)
            && Math.min(a.y, b.y) <= z.y && z.y <= Math.max(a.y, b.y);
    }
}
