package grafos;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.PriorityQueue;
import java.util.Random;

/**
 * Toda la geometria del lienzo: el conjunto de puntos, los grafos de proximidad, triangulaciones
 * y spanners construidos sobre el, sus listas de animacion paso a paso, y los algoritmos de ruteo
 * entre el origen y el destino del Canvas.
 *
 * Los grafos se numeran como en Config (0..25); cada uno guarda sus aristas en grafo[g], lo que
 * tenia antes del corte con el disco unidad en grafoNI[g], y las aristas anadidas a mano en
 * aMano[g] (el grafo manual, 15, solo tiene estas).
 */
class TDel {
    /** Tipo de Punto de cada numero de grafo; Voronoi (6) no tiene lista de adyacentes. */
    private static final int[] TIPOS = {Punto.NP, Punto.GAB, Punto.LUN, Punto.INC, Punto.DEL,
        Punto.REST_DELONE, 0, Punto.YAO, Punto.THETA, Punto.UNIT, Punto.HALF_SPACE, Punto.THETA_LAMBDA,
        Punto.MST, Punto.BSKELETON, Punto.GREEDY_T, Punto.MANUAL, Punto.SKIP, Punto.ORDERER, Punto.SINK,
        Punto.VECINO, Punto.LOCAL, Punto.PG, Punto.YAOYAO, Punto.SIM, Punto.RP, Punto.DIRYAO};
    /** Numero de conos de cada codigo de sector de Config. */
    private static final int[] SECTORES = {4, 6, 8, 12, 16, 24};
    /** Orden en que actualiza calcula los grafos: cada uno despues de aquellos de los que parte. */
    private static final int[] ORDEN = {3, 4, 0, 9, 5, 1, 2, 12, 13, 14, 10, 11, 7, 8, 16, 17, 18, 19,
        20, 21, 22, 23, 24, 25, 15};
    private static final double EPS = 1e-9;
    private static final double INF = Double.POSITIVE_INFINITY;

    private Canvas canvas;
    private Config config;
    private ArrayList puntos = new ArrayList();
    private ArrayList[] grafo = new ArrayList[26];
    private ArrayList[] grafoNI = new ArrayList[26];
    private ArrayList[] aMano = new ArrayList[26];
    private ListaCircular cierre = new ListaCircular();
    /** Arista de Voronoi (WEdge de circuncentros) de cada arista de Delaunay. */
    private Hashtable voronoi = new Hashtable();
    private Punto par1 = null, par2 = null;
    /** Grafos de los que parten el sink spanner, Yao-Yao y Yao simetrico. */
    private ArrayList thetaSink = new ArrayList(), yaoYaoDirigido = new ArrayList(), simDirigido = new ArrayList();
    /** Camino de cada ruteo (indices de color de Config) y si llego al destino. */
    private ArrayList[] ruta = new ArrayList[12];
    private boolean[] llega = new boolean[12];

    public TDel(Canvas canvas, Config config) {
        this.canvas = canvas;
        this.config = config;
        for (int g = 0; g < 26; g++) {
            grafo[g] = new ArrayList();
            grafoNI[g] = new ArrayList();
            aMano[g] = new ArrayList();
        }
        for (int r = 0; r < 12; r++) ruta[r] = new ArrayList();
    }

    //------------------------------ PUNTOS Y FICHEROS ------------------------------

    /** Anade p, salvo que ya haya un punto con sus coordenadas. */
    public void anadirPunto(Punto p) {
        if (buscar(p) == null) puntos.add(p);
    }

    /** Quita el punto con las coordenadas de p, con todas sus aristas, y recalcula. */
    public void eliminarPunto(Punto p) {
        Punto q = buscar(p);
        if (q == null) return;
        puntos.remove(q);
        for (int g = 0; g < 26; g++) {
            for (int i = aMano[g].size() - 1; i >= 0; i--) {
                Arista a = (Arista) aMano[g].get(i);
                if (a.primerPunto().equals(q) || a.segundoPunto().equals(q)) aMano[g].remove(i);
            }
        }
        actualiza();
    }

    public Punto puntoMasCercano(int x, int y) {
        Punto mejor = null;
        for (int i = 0; i < puntos.size(); i++) {
            if (mejor == null || pt(i).distance(x, y) < mejor.distance(x, y)) mejor = pt(i);
        }
        return mejor;
    }

    /** Anade n puntos de coordenadas enteras al azar en [10, w] x [10, h]. */
    public void generarPuntos(int n, int w, int h) {
        Random azar = new Random();
        int anchoX = Math.max(w - 10, 0) + 1, anchoY = Math.max(h - 10, 0) + 1;
        int objetivo = puntos.size() + Math.max(n, 0);
        long intentos = 20L * Math.max(n, 0);
        while (puntos.size() < objetivo && intentos-- > 0) {
            anadirPunto(new Punto(10 + azar.nextInt(anchoX), 10 + azar.nextInt(anchoY)));
        }
    }

    /**
     * Fichero .grp, un entero por linea: numero de puntos y cada punto; numero de aristas manuales
     * y sus dos puntos; 1 y el origen, o 0; lo mismo para el destino.
     */
    public void guardar(PrintWriter out) {
        out.println(puntos.size());
        for (int i = 0; i < puntos.size(); i++) pt(i).guardar(out);
        out.println(aMano[15].size());
        for (int i = 0; i < aMano[15].size(); i++) {
            Arista a = (Arista) aMano[15].get(i);
            a.primerPunto().guardar(out);
            a.segundoPunto().guardar(out);
        }
        guardarExtremo(out, canvas.puntoOrigen);
        guardarExtremo(out, canvas.puntoDestino);
    }

    private void guardarExtremo(PrintWriter out, Punto p) {
        if (p == null) out.println(0);
        else {
            out.println(1);
            p.guardar(out);
        }
    }

    /** Lee un .grp; el fichero puede acabar tras cualquier seccion. Si no se puede leer, nada cambia. */
    public void abrir(String path) {
        ArrayList nums = new ArrayList();
        int[] v;
        try {
            BufferedReader in = new BufferedReader(new FileReader(path));
            try {
                String linea;
                while ((linea = in.readLine()) != null) {
                    if (linea.trim().length() > 0) nums.add(Integer.valueOf(linea.trim()));
                }
            } finally {
                in.close();
            }
            v = new int[nums.size()];
            for (int i = 0; i < v.length; i++) v[i] = ((Integer) nums.get(i)).intValue();
            int k = 0, n = v.length > 0 ? v[k++] : 0;
            ArrayList nuevos = new ArrayList();
            for (int i = 0; i < n; i++, k += 2) nuevos.add(new Punto(v[k], v[k + 1]));
            int m = k < v.length ? v[k++] : 0;
            ArrayList manuales = new ArrayList();
            for (int i = 0; i < m; i++, k += 4) manuales.add(new Punto[] {new Punto(v[k], v[k + 1]), new Punto(v[k + 2], v[k + 3])});
            Punto[] extremos = new Punto[2];
            for (int e = 0; e < 2 && k < v.length; e++) {
                if (v[k++] == 1) {
                    extremos[e] = new Punto(v[k], v[k + 1]);
                    k += 2;
                }
            }
            puntos = new ArrayList();
            for (int g = 0; g < 26; g++) aMano[g] = new ArrayList();
            for (int i = 0; i < nuevos.size(); i++) anadirPunto((Punto) nuevos.get(i));
            for (int i = 0; i < manuales.size(); i++) {
                Punto[] a = (Punto[]) manuales.get(i);
                anadirAristaManual(a[0], a[1], 15);
            }
            canvas.setOrigen(buscar(extremos[0]));
            canvas.setDestino(buscar(extremos[1]));
            if (aMano[15].size() > 0) canvas.verManual();
            actualiza();
        } catch (IOException | RuntimeException e) {
            canvas.println("Can't read the graph file " + path);
        }
    }

    public void dibujarPuntos(Graphics2D g) {
        g.setColor(Color.BLACK);
        for (int i = 0; i < puntos.size(); i++) pt(i).dibujar(g);
    }

    //------------------------------ GRAFO MANUAL Y ADYACENTES ------------------------------

    /** Arista del grafo manual, que entra enseguida en las listas MANUAL de sus dos puntos. */
    public void anadirAristaManual(Punto a, Punto b) {
        anadirAristaManual(a, b, 15);
        Punto p = buscar(a), q = buscar(b);
        if (p != null && q != null && !p.equals(q)) {
            p.anadirAdyacente(q, Punto.MANUAL);
            q.anadirAdyacente(p, Punto.MANUAL);
        }
    }

    /** Arista anadida a mano al grafo g; se conserva al recalcular y cae con sus puntos. */
    public void anadirAristaManual(Punto a, Punto b, int g) {
        Punto p = buscar(a), q = buscar(b);
        if (p == null || q == null || p.equals(q)) return;
        for (int i = 0; i < aMano[g].size(); i++) {
            if (((Arista) aMano[g].get(i)).igual(p, q)) return;
        }
        aMano[g].add(new Arista(p, q));
    }

    /** Carga en cada punto las aristas del grafo g y las anadidas a mano (los dirigidos, en un sentido). */
    public void calculaAdyacentes(int g) {
        int t = TIPOS[g];
        if (t == 0) return;
        boolean dirigido = g == 0 || g == 16 || g == 18 || g == 19 || g == 25;
        for (int i = 0; i < puntos.size(); i++) pt(i).flushAdyacentes(g);
        ArrayList todas = new ArrayList(aMano[g]);
        if (g != 15) todas.addAll(grafo[g]);
        for (int i = 0; i < todas.size(); i++) {
            Arista a = (Arista) todas.get(i);
            a.primerPunto().anadirAdyacente(a.segundoPunto(), t);
            if (!dirigido) a.segundoPunto().anadirAdyacente(a.primerPunto(), t);
        }
        // El ruteo de Voronoi pide una entrada para cada vecino DEL, tambien los anadidos a mano.
        for (int i = 0; g == 4 && i < aMano[4].size(); i++) {
            Arista a = (Arista) aMano[4].get(i);
            WEdge clave = new WEdge(a.primerPunto(), a.segundoPunto());
            if (!voronoi.containsKey(clave)) voronoi.put(clave, new WEdge(a.mediatriz(), a.mediatriz()));
        }
    }

    /** Recalcula todos los grafos, superposiciones y listas de animacion, y todos los adyacentes. */
    public void actualiza() {
        for (int i = 0; i < ORDEN.length; i++) {
            calcula(ORDEN[i]);
            if (ORDEN[i] == 4) calculaParMasProximo();
        }
    }

    /** Recalcula lo que muestra el codigo v del Canvas y aquello de lo que parte. */
    public void actualizaGrafo(int v) {
        int[] cadena;
        switch (v) {
            case Canvas.C_CONVEXO: case Canvas.T_INCREMENTAL: cadena = new int[] {3}; break;
            case Canvas.T_DELONE: case Canvas.VORONOI: case Canvas.VECINOS: case Canvas.PAR_MAS_PROXIMO:
                cadena = new int[] {3, 4}; break;
            case Canvas.G_DIRIGIDO: cadena = new int[] {3, 4, 0}; break;
            case Canvas.G_UNIT_DISK: cadena = new int[] {9}; break;
            case Canvas.G_REST_DELONE: cadena = new int[] {3, 4, 5}; break;
            case Canvas.G_GABRIEL: cadena = new int[] {3, 4, 1}; break;
            case Canvas.G_LUNA: cadena = new int[] {3, 4, 2}; break;
            case Canvas.G_MST: cadena = new int[] {3, 4, 2, 12}; break;
            case Canvas.G_RP: cadena = new int[] {3, 4, 2, 12, 24}; break;
            case Canvas.G_LOCAL: cadena = new int[] {9, 20}; break;
            case Canvas.G_MANUAL: cadena = new int[] {15}; break;
            case Canvas.G_YAO: cadena = new int[] {7}; break;
            case Canvas.G_THETA: cadena = new int[] {8}; break;
            case Canvas.G_HALF_SPACE: cadena = new int[] {10}; break;
            case Canvas.G_THETA_LAMBDA: cadena = new int[] {11}; break;
            case Canvas.G_BSKELETON: cadena = new int[] {13}; break;
            case Canvas.G_GREEDY_T: cadena = new int[] {3, 14}; break;
            case Canvas.G_SKIP: cadena = new int[] {16}; break;
            case Canvas.G_ORDERER: cadena = new int[] {17}; break;
            case Canvas.G_SINK: cadena = new int[] {18}; break;
            case Canvas.G_VECINO: cadena = new int[] {19}; break;
            case Canvas.G_PG: cadena = new int[] {21}; break;
            case Canvas.G_YAOYAO: cadena = new int[] {22}; break;
            case Canvas.G_SIM: cadena = new int[] {23}; break;
            case Canvas.G_DIRYAO: cadena = new int[] {25}; break;
            default: return;
        }
        for (int i = 0; i < cadena.length; i++) {
            calcula(cadena[i]);
            if (cadena[i] == 4) calculaParMasProximo();
        }
    }

    private void calcula(int g) {
        switch (g) {
            case 0: calculaVecindad(); break;
            case 1: calculaGabriel(); break;
            case 2: calculaLuna(); break;
            case 3: calculaCC(); break;
            case 4: calculaDelone(); break;
            case 5: calculaRestDelone(); break;
            case 7: calculaYao(); break;
            case 8: calculaTheta(); break;
            case 9: calculaUnit(); break;
            case 10: calculaHalfSpace(); break;
            case 11: calculaThetaLambda(); break;
            case 12: calculaMST(); break;
            case 13: calculaBSkeleton(); break;
            case 14: calculaGreedyT(); break;
            case 16: calculaSkip(); break;
            case 17: calculaOrdenado(); break;
            case 18: calculaSink(); break;
            case 19: calculaVecino(); break;
            case 20: calculaLocal(); break;
            case 21: calculaPG(); break;
            case 22: calculaYaoYao(); break;
            case 23: calculaSim(); break;
            case 24: calculaRP(); break;
            case 25: calculaDiryao(); break;
            default: break;
        }
        calculaAdyacentes(g);
    }

    //------------------------------ TRIANGULACIONES ------------------------------

    /**
     * Cierre convexo y triangulacion incremental (grafo 3): los puntos por x creciente (y luego y)
     * se unen a cada vertice del cierre que ven. El cierre, en una ListaCircular, deja el interior
     * del lado positivo de Det; mientras todos los puntos estan alineados es la cadena de ida y
     * vuelta. De ella parte calculaDelone.
     */
    public void calculaCC() {
        Lista_Animacion an = canvas.animacionIncremental;
        an.clear();
        Color c = config.getColorGrafo(3);
        ArrayList orden = new ArrayList(puntos);
        Collections.sort(orden, new Comparator() {
            public int compare(Object a, Object b) {
                Punto p = (Punto) a, q = (Punto) b;
                if (p.x != q.x) return p.x < q.x ? -1 : 1;
                return p.y < q.y ? -1 : (p.y > q.y ? 1 : 0);
            }
        });
        ArrayList aristas = new ArrayList();
        cierre = new ListaCircular();
        for (int k = 0; k < orden.size(); k++) {
            Punto p = (Punto) orden.get(k);
            int m = cierre.size();
            if (m < 2) {
                if (m == 1) unirIncremental(aristas, an, c, p, (Punto) cierre.get(0));
                cierre.add(p);
                continue;
            }
            int inicio = -1, largo = 0;
            for (int i = 0; i < m; i++) {
                if (ve(p, i) && !ve(p, i - 1 + m)) inicio = i;
                if (ve(p, i)) largo++;
            }
            if (inicio < 0) {
                // Alineado con todos: sigue la cadena tras el ultimo punto anadido.
                Punto ultimo = (Punto) orden.get(k - 1);
                unirIncremental(aristas, an, c, p, ultimo);
                int j = cierre.indexOf(ultimo);
                cierre.add(j + 1, p);
                cierre.add(j + 2, ultimo);
                continue;
            }
            ListaCircular nuevo = new ListaCircular();
            for (int i = 0; i <= largo; i++) unirIncremental(aristas, an, c, p, (Punto) cierre.get(inicio + i));
            for (int i = 0; i <= m - largo; i++) nuevo.add(cierre.get(inicio + largo + i));
            nuevo.add(p);
            cierre = nuevo;
        }
        Lista_Rectas lr = new Lista_Rectas();
        for (int i = 0; i < cierre.size(); i++) {
            lr.add((Punto) cierre.get(i));
            lr.add((Punto) cierre.get(i + 1));
        }
        an.insertarAnimar(lr, Color.BLACK, "Incremental triangulation finished: convex hull of " + cierre.size() + " vertices");
        grafo[3] = aristas;
        grafoNI[3] = aristas;
    }

    // El punto p ve la arista i del cierre (esta del lado exterior).
    private boolean ve(Punto p, int i) {
        return p.Det((Punto) cierre.get(i), (Punto) cierre.get(i + 1), p) < 0;
    }

    private void unirIncremental(ArrayList aristas, Lista_Animacion an, Color c, Punto p, Punto h) {
        Arista a = new Arista(p, h);
        aristas.add(a);
        an.insertarAnimar(a, c, "Point " + p + " joined to hull vertex " + h);
    }

    public void dibujarCC(Graphics2D g) {
        g.setColor(Color.BLACK);
        for (int i = 0; i < cierre.size() && cierre.size() > 1; i++) {
            new Arista((Punto) cierre.get(i), (Punto) cierre.get(i + 1)).dibujar(g);
        }
    }

    /**
     * Triangulacion de Delaunay (grafo 4): parte de la incremental y voltea cada arista cuyo
     * vertice opuesto cae dentro del circulo circunscrito al otro triangulo, hasta que no queda
     * ninguna. Despues construye la tabla de aristas de Voronoi.
     */
    public void calculaDelone() {
        Lista_Animacion an = canvas.animacionDelone;
        an.clear();
        Color c = config.getColorGrafo(4);
        int n = puntos.size();
        HashMap mapa = mapa();
        ArrayList[] ady = new ArrayList[n];
        for (int i = 0; i < n; i++) ady[i] = new ArrayList();
        HashSet aristas = new HashSet();
        ArrayList cola = new ArrayList();
        HashSet enCola = new HashSet();
        for (int k = 0; k < grafo[3].size(); k++) {
            Arista a = (Arista) grafo[3].get(k);
            int i = indice(mapa, a.primerPunto()), j = indice(mapa, a.segundoPunto());
            ady[i].add(Integer.valueOf(j));
            ady[j].add(Integer.valueOf(i));
            Long e = Long.valueOf(clave(i, j, n));
            aristas.add(e);
            cola.add(e);
            enCola.add(e);
        }
        for (int k = 0; k < cola.size(); k++) {
            Long e = (Long) cola.get(k);
            enCola.remove(e);
            if (!aristas.contains(e)) continue;
            int a = (int) (e.longValue() / n), b = (int) (e.longValue() % n);
            int ci = vertice(ady, aristas, a, b, 1), di = vertice(ady, aristas, a, b, -1);
            if (ci < 0 || di < 0) continue;
            Punto centro = circuncentro(pt(a), pt(b), pt(ci));
            an.insertarAnimar(new Arista_Circulo(pt(a), pt(b), centro, centro.distance(pt(a)), Color.LIGHT_GRAY), c,
                "Testing edge " + pt(a) + pt(b) + " against the circumcircle of " + pt(ci));
            if (!enCirculo(pt(a), pt(b), pt(ci), pt(di))) {
                an.insertarAnimar(new Arista(pt(a), pt(b)), c, "Legal edge " + pt(a) + pt(b));
                continue;
            }
            aristas.remove(e);
            ady[a].remove(Integer.valueOf(b));
            ady[b].remove(Integer.valueOf(a));
            aristas.add(Long.valueOf(clave(ci, di, n)));
            ady[ci].add(Integer.valueOf(di));
            ady[di].add(Integer.valueOf(ci));
            an.insertarAnimar(new Arista(pt(a), pt(b)), Color.WHITE, "Point " + pt(di) + " is inside the circle: edge flipped");
            an.insertarAnimar(new Arista(pt(ci), pt(di)), c, "New edge " + pt(ci) + pt(di));
            int[][] nuevas = {{a, ci}, {ci, b}, {b, di}, {di, a}};
            for (int q = 0; q < 4; q++) {
                Long f = Long.valueOf(clave(nuevas[q][0], nuevas[q][1], n));
                if (enCola.add(f)) cola.add(f);
            }
        }
        ArrayList lista = new ArrayList();
        voronoi = new Hashtable();
        for (int i = 0; i < n; i++) {
            for (int k = 0; k < ady[i].size(); k++) {
                int j = ((Integer) ady[i].get(k)).intValue();
                if (j < i) continue;
                lista.add(new Arista(pt(i), pt(j)));
                voronoi.put(new WEdge(pt(i), pt(j)), aristaVoronoi(ady, aristas, i, j));
            }
        }
        an.insertarAnimar(new Lista_Puntos(), c, "Delaunay triangulation finished: " + lista.size() + " edges");
        grafo[4] = lista;
        grafoNI[4] = lista;
    }

    /**
     * Vertice del triangulo junto a la arista ab del lado lado (signo de Det): de los vecinos comunes
     * de ese lado, el que ve ab con mayor angulo. -1 si no hay.
     */
    private int vertice(ArrayList[] ady, HashSet aristas, int a, int b, int lado) {
        int n = ady.length, mejor = -1;
        double mejorAng = -1;
        Punto pa = pt(a), pb = pt(b);
        for (int k = 0; k < ady[a].size(); k++) {
            int c = ((Integer) ady[a].get(k)).intValue();
            if (c == b || !aristas.contains(Long.valueOf(clave(b, c, n)))) continue;
            if (pa.Det(pa, pb, pt(c)) * lado <= 0) continue;
            double ang = angulo(pa, pt(c), pb);
            if (ang > mejorAng) {
                mejorAng = ang;
                mejor = c;
            }
        }
        return mejor;
    }

    // Angulo en v entre los rayos hacia a y hacia b, en radianes.
    private static double angulo(Punto a, Punto v, Punto b) {
        double x1 = a.x - v.x, y1 = a.y - v.y, x2 = b.x - v.x, y2 = b.y - v.y;
        return Math.acos(Math.max(-1, Math.min(1, (x1 * x2 + y1 * y2) / Math.sqrt((x1 * x1 + y1 * y1) * (x2 * x2 + y2 * y2)))));
    }

    /** d esta estrictamente dentro del circulo por a, b y c (exacto con coordenadas enteras). */
    private static boolean enCirculo(Punto a, Punto b, Punto c, Punto d) {
        double adx = a.x - d.x, ady = a.y - d.y, bdx = b.x - d.x, bdy = b.y - d.y, cdx = c.x - d.x, cdy = c.y - d.y;
        double det = (adx * adx + ady * ady) * (bdx * cdy - cdx * bdy) + (bdx * bdx + bdy * bdy) * (cdx * ady - adx * cdy)
            + (cdx * cdx + cdy * cdy) * (adx * bdy - bdx * ady);
        double orient = (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
        return det * orient > 0;
    }

    private static Punto circuncentro(Punto a, Punto b, Punto c) {
        double d = 2 * (a.x * (b.y - c.y) + b.x * (c.y - a.y) + c.x * (a.y - b.y));
        double a2 = a.x * a.x + a.y * a.y, b2 = b.x * b.x + b.y * b.y, c2 = c.x * c.x + c.y * c.y;
        return new Punto((a2 * (b.y - c.y) + b2 * (c.y - a.y) + c2 * (a.y - b.y)) / d,
            (a2 * (c.x - b.x) + b2 * (a.x - c.x) + c2 * (b.x - a.x)) / d);
    }

    /**
     * Arista de Voronoi dual de la de Delaunay ij: une los circuncentros de sus dos triangulos; en
     * el cierre sale hacia fuera (WEdge.setInf), y sin triangulos es la mediatriz entera.
     */
    private WEdge aristaVoronoi(ArrayList[] ady, HashSet aristas, int i, int j) {
        Punto a = pt(i), b = pt(j);
        int c = vertice(ady, aristas, i, j, 1), d = vertice(ady, aristas, i, j, -1);
        if (c >= 0 && d >= 0) return new WEdge(circuncentro(a, b, pt(c)), circuncentro(a, b, pt(d)));
        double px = -(b.y - a.y), py = b.x - a.x, l = 1000.0 / Math.sqrt(px * px + py * py);
        Punto m = new Arista(a, b).mediatriz();
        if (c < 0 && d < 0) return new WEdge(new Punto(m.x - px * l, m.y - py * l), new Punto(m.x + px * l, m.y + py * l));
        Punto interior = pt(c >= 0 ? c : d);
        WEdge w = new WEdge(circuncentro(a, b, interior), null);
        // setInf sale hacia (-(dy), dx) de la arista que recibe: se orienta lejos del interior.
        if (px * (interior.x - a.x) + py * (interior.y - a.y) > 0) w.setInf(new WEdge(b, a));
        else w.setInf(new WEdge(a, b));
        return w;
    }

    public void dibujarVoronoi(Graphics2D g) {
        g.setColor(config.getColorGrafo(6));
        for (java.util.Iterator it = voronoi.values().iterator(); it.hasNext();) ((WEdge) it.next()).paint(g, null);
    }

    /** Par de puntos mas proximos. */
    private void calculaParMasProximo() {
        par1 = null;
        par2 = null;
        for (int i = 0; i < puntos.size(); i++) {
            for (int j = i + 1; j < puntos.size(); j++) {
                if (par1 == null || pt(i).distance(pt(j)) < par1.distance(par2)) {
                    par1 = pt(i);
                    par2 = pt(j);
                }
            }
        }
    }

    public void dibujarParMasProximo(Graphics2D g) {
        if (par1 == null) return;
        g.setColor(Color.RED);
        par1.dibujar3(g);
        par2.dibujar3(g);
        new Arista(par1, par2).camino(g);
        g.setStroke(new java.awt.BasicStroke(1));
    }

    /** Grafo del punto mas cercano (0, dirigido): cada punto a su vecino DEL mas proximo. */
    public void calculaVecindad() {
        ArrayList lista = new ArrayList();
        for (int i = 0; i < puntos.size(); i++) {
            Punto q = buscar(pt(i).adyacenteCercano(Punto.DEL));
            if (q != null) lista.add(new Arista(pt(i), q));
        }
        grafo[0] = lista;
        grafoNI[0] = lista;
    }

    /** Grafo de disco unidad (9): los pares a distancia no mayor que el radio. */
    public void calculaUnit() {
        Lista_Animacion an = canvas.animacionUnit;
        an.clear();
        Color c = config.getColorGrafo(9);
        double r = config.getRadio(9);
        ArrayList lista = new ArrayList();
        for (int i = 0; i < puntos.size(); i++) {
            an.insertarAnimar(new Arista_Disco(pt(i), r, Color.LIGHT_GRAY), c, "Disk of radius " + (int) r + " around " + pt(i));
            for (int j = i + 1; j < puntos.size(); j++) {
                if (pt(i).distance(pt(j)) <= r) {
                    Arista a = new Arista(pt(i), pt(j));
                    lista.add(a);
                    an.insertarAnimar(a, c, "Edge " + pt(i) + pt(j) + " within the radius");
                }
            }
        }
        an.insertarAnimar(new Lista_Puntos(), c, "Unit disk graph finished: " + lista.size() + " edges");
        grafo[9] = lista;
        grafoNI[9] = lista;
    }

    /** Delaunay restringido (5): las aristas de Delaunay no mas largas que getRadio(5). */
    public void calculaRestDelone() {
        Lista_Animacion an = canvas.animacionRestDelone;
        an.clear();
        Color c = config.getColorGrafo(5);
        double r = config.getRadio(5);
        ArrayList lista = new ArrayList();
        for (int k = 0; k < grafo[4].size(); k++) {
            Arista a = (Arista) grafo[4].get(k);
            an.insertarAnimar(new Arista_Disco(a.primerPunto(), r, Color.LIGHT_GRAY), c, "Radius " + (int) r + " around " + a.primerPunto());
            decidir(an, lista, a, a.longitud() <= r, c, "Delaunay edge " + a.primerPunto() + a.segundoPunto() + " kept",
                "Delaunay edge " + a.primerPunto() + a.segundoPunto() + " too long");
        }
        an.insertarAnimar(new Lista_Puntos(), c, "Restricted Delaunay graph finished: " + lista.size() + " edges");
        grafo[5] = lista;
        grafoNI[5] = lista;
    }

    /**
     * Triangulacion voraz (14): todos los pares por longitud creciente; cada uno se queda si no
     * corta ninguna arista ya tomada (compartir un extremo no es cortar).
     */
    public void calculaGreedyT() {
        Lista_Animacion an = canvas.animacionGreedyT;
        an.clear();
        Color c = config.getColorGrafo(14);
        ArrayList pares = pares(INF);
        ArrayList lista = new ArrayList();
        int completa = 3 * puntos.size() - 3 - distintos(cierre);
        for (int k = 0; k < pares.size() && (lista.size() < completa || puntos.size() < 3); k++) {
            int[] e = (int[]) pares.get(k);
            Linea l = new Linea(pt(e[0]), pt(e[1]));
            an.insertarAnimar(new Arista_Trazos(pt(e[0]), pt(e[1]), Color.GRAY, canvas), c, "Candidate " + pt(e[0]) + pt(e[1]));
            boolean corta = false;
            for (int i = 0; i < lista.size() && !corta; i++) corta = cortan(l, (Linea) lista.get(i));
            decidir(an, lista, l, !corta, c, "No crossing: edge kept", "It crosses a chosen edge: dropped");
        }
        an.insertarAnimar(new Lista_Puntos(), c, "Greedy triangulation finished: " + lista.size() + " edges");
        grafo[14] = lista;
        grafoNI[14] = lista;
    }

    // Dos segmentos se cortan salvo que solo compartan un extremo.
    private static boolean cortan(Linea l, Linea m) {
        Punto a = l.primerPunto(), b = l.segundoPunto(), c = m.primerPunto(), d = m.segundoPunto();
        if (Math.max(a.x, b.x) < Math.min(c.x, d.x) || Math.max(c.x, d.x) < Math.min(a.x, b.x)
            || Math.max(a.y, b.y) < Math.min(c.y, d.y) || Math.max(c.y, d.y) < Math.min(a.y, b.y)) return false;
        Punto comun = a.equals(c) || a.equals(d) ? a : (b.equals(c) || b.equals(d) ? b : null);
        if (comun == null) return l.seCortan(m);
        Punto x = comun == a ? b : a, y = comun.equals(c) ? d : c;
        if (x.equals(y)) return true;
        // Con un extremo comun solo se solapan si estan alineados y apuntan al mismo lado.
        return a.Det(comun, x, y) == 0 && (x.x - comun.x) * (y.x - comun.x) + (x.y - comun.y) * (y.y - comun.y) > 0;
    }

    private static int distintos(ArrayList lista) {
        return new HashSet(lista).size();
    }

    //------------------------------ GRAFOS DE PROXIMIDAD ------------------------------

    /**
     * Guarda las aristas del grafo g; con "Intersection with Unit Disk Graph" solo quedan las no
     * mas largas que el radio del disco unidad, y grafoNI conserva las de antes del corte.
     */
    private void fijarGrafo(int g, ArrayList aristas, Lista_Animacion an) {
        grafoNI[g] = aristas;
        grafo[g] = aristas;
        if (config.getIntersec(g)) {
            grafo[g] = new ArrayList();
            for (int i = 0; i < aristas.size(); i++) {
                Arista a = (Arista) aristas.get(i);
                if (a.longitud() <= config.getRadio(9)) grafo[g].add(a);
                else if (an != null) an.insertarAnimar(a, Color.LIGHT_GRAY, "Longer than the unit disk radius: cut");
            }
        }
        if (an != null) an.insertarAnimar(new Lista_Puntos(), config.getColorGrafo(g), "Graph finished: " + grafo[g].size() + " edges");
    }

    // Muestra la decision sobre a: en el color del grafo si se queda (y entonces la guarda), en blanco si no.
    private static void decidir(Lista_Animacion an, ArrayList lista, Arista a, boolean queda, Color c, String si, String no) {
        if (queda) lista.add(a);
        an.insertarAnimar(a, queda ? c : Color.WHITE, queda ? si : no);
    }

    // Aristas de Delaunay candidatas para Gabriel y RNG: con la interseccion, solo las del disco unidad.
    private ArrayList candidatasDelone(int g) {
        ArrayList lista = new ArrayList();
        for (int k = 0; k < grafo[4].size(); k++) {
            Arista a = (Arista) grafo[4].get(k);
            if (!config.getIntersec(g) || a.longitud() <= config.getRadio(9)) lista.add(a);
        }
        return lista;
    }

    /** Grafo de Gabriel (1): aristas pq de Delaunay cuyo circulo de diametro pq no tiene otro punto. */
    public void calculaGabriel() {
        Lista_Animacion an = canvas.animacionGabriel;
        an.clear();
        Color c = config.getColorGrafo(1);
        ArrayList cand = candidatasDelone(1), lista = new ArrayList();
        for (int k = 0; k < cand.size(); k++) {
            Arista a = (Arista) cand.get(k);
            Punto p = a.primerPunto(), q = a.segundoPunto(), m = a.mediatriz();
            double r = a.longitud() / 2;
            an.insertarAnimar(new Arista_Circulo(p, q, m, r, Color.GRAY), c, "Testing the circle of diameter " + p + q);
            decidir(an, lista, a, !(p.hayCerca(r - EPS, m) || q.hayCerca(r - EPS, m)), c, "Empty circle: edge kept",
                "A point inside the circle: dropped");
        }
        fijarGrafo(1, lista, an);
    }

    /** Grafo de vecindad relativa (2): sin punto mas cerca que |pq| de p y de q a la vez. */
    public void calculaLuna() {
        Lista_Animacion an = canvas.animacionLuna;
        an.clear();
        Color c = config.getColorGrafo(2);
        ArrayList cand = candidatasDelone(2), lista = new ArrayList();
        for (int k = 0; k < cand.size(); k++) {
            Arista a = (Arista) cand.get(k);
            Punto p = a.primerPunto(), q = a.segundoPunto();
            double d = a.longitud();
            an.insertarAnimar(new Circulo_Circulo(p, q, p, d, q, d, Color.GRAY), c, "Testing the lune of " + p + q);
            decidir(an, lista, a, !(p.condicionLuna(d, q) || q.condicionLuna(d, p)), c, "Empty lune: edge kept",
                "A point inside the lune: dropped");
        }
        fijarGrafo(2, lista, an);
    }

    /** Arbol de expansion minima (12): Kruskal sobre las aristas del RNG. */
    public void calculaMST() {
        Lista_Animacion an = canvas.animacionMST;
        an.clear();
        Color c = config.getColorGrafo(12);
        HashMap mapa = mapa();
        ArrayList cand = new ArrayList(grafo[2]);
        Collections.sort(cand, porLongitud());
        int[] padre = conjuntos(puntos.size());
        ArrayList lista = new ArrayList();
        for (int k = 0; k < cand.size(); k++) {
            Arista a = (Arista) cand.get(k);
            an.insertarAnimar(new Arista_Trazos(a.primerPunto(), a.segundoPunto(), Color.GRAY, canvas), c,
                "Candidate " + a.primerPunto() + a.segundoPunto());
            decidir(an, lista, a, unir(padre, indice(mapa, a.primerPunto()), indice(mapa, a.segundoPunto())), c,
                "Joins two trees: edge kept", "Would close a cycle: dropped");
        }
        fijarGrafo(12, lista, an);
    }

    /**
     * Beta-esqueleto (13): pq se queda si ningun otro punto esta en su luna. Con beta >= 1 la luna
     * es la interseccion de los discos de radio beta|pq|/2 centrados en (1-beta/2)p+(beta/2)q y
     * (beta/2)p+(1-beta/2)q; con beta < 1, la de los discos de radio |pq|/(2 beta) cuyas
     * circunferencias pasan por p y q (con beta 0, el segmento pq).
     */
    public void calculaBSkeleton() {
        Lista_Animacion an = canvas.animacionBSkeleton;
        an.clear();
        Color c = config.getColorGrafo(13);
        double beta = config.getBeta();
        ArrayList lista = new ArrayList();
        for (int i = 0; i < puntos.size(); i++) {
            for (int j = i + 1; j < puntos.size(); j++) {
                Punto p = pt(i), q = pt(j);
                double d = p.distance(q), r;
                Punto c1, c2;
                if (beta >= 1) {
                    r = beta * d / 2;
                    c1 = new Punto((1 - beta / 2) * p.x + beta / 2 * q.x, (1 - beta / 2) * p.y + beta / 2 * q.y);
                    c2 = new Punto(beta / 2 * p.x + (1 - beta / 2) * q.x, beta / 2 * p.y + (1 - beta / 2) * q.y);
                } else {
                    r = beta > 0 ? d / (2 * beta) : 0;
                    double h = beta > 0 ? Math.sqrt(Math.max(r * r - d * d / 4, 0)) / d : 0;
                    Punto m = new Arista(p, q).mediatriz();
                    c1 = new Punto(m.x - (q.y - p.y) * h, m.y + (q.x - p.x) * h);
                    c2 = new Punto(m.x + (q.y - p.y) * h, m.y - (q.x - p.x) * h);
                }
                Arista a = new Arista(p, q);
                an.insertarAnimar(new Circulo_Circulo(p, q, c1, r, c2, r, Color.GRAY), c, "Testing the lune of " + p + q);
                boolean vacia = true;
                for (int k = 0; k < puntos.size() && vacia; k++) {
                    if (k == i || k == j) continue;
                    Punto w = pt(k);
                    if (beta > 0) vacia = !(w.distance(c1) < r - EPS && w.distance(c2) < r - EPS);
                    else vacia = !(p.Det(p, q, w) == 0 && new Linea(p, q).seCortan(new Linea(w, w)));
                }
                decidir(an, lista, a, vacia, c, "Empty lune: edge kept", "A point inside the lune: dropped");
            }
        }
        fijarGrafo(13, lista, an);
    }

    /**
     * Grafo proximal de semiplanos (10): para cada u, mientras queden candidatos, une u al mas
     * cercano v y descarta los candidatos mas cerca de v que de u.
     */
    public void calculaHalfSpace() {
        proximal(10, canvas.animacionHalfSpace);
    }

    /**
     * Grafo theta-lambda (11): como el de semiplanos, pero v descarta los candidatos de su region
     * de destruccion, la que comprueba Punto.nextTLR: pasada la recta por u+(v-u)/(2 lambda)
     * perpendicular a uv, y a menos de theta grados de la direccion u-v.
     */
    public void calculaThetaLambda() {
        proximal(11, canvas.animacionThetaLambda);
    }

    private void proximal(int g, Lista_Animacion an) {
        an.clear();
        Color c = config.getColorGrafo(g);
        double lambda = g == 10 ? 1 : config.getLambda(11) / 100.0;
        int theta = config.getTheta(11);
        HashSet hechas = new HashSet();
        ArrayList lista = new ArrayList();
        int n = puntos.size();
        for (int u = 0; u < n; u++) {
            ArrayList cand = porCercania(u);
            while (cand.size() > 0) {
                int v = ((Integer) cand.remove(0)).intValue();
                Punto pu = pt(u), pv = pt(v);
                double vx = pv.x - pu.x, vy = pv.y - pu.y;
                Punto medio = new Punto(pu.x + vx / (2 * lambda), pu.y + vy / (2 * lambda));
                Punto extremo = new Punto(medio.x - vy, medio.y + vx);
                Punto v1 = girar(vx, vy, theta), v2 = girar(vx, vy, -theta);
                Punto p1 = new Punto(pu.x + v1.x, pu.y + v1.y), p2 = new Punto(pu.x + v2.x, pu.y + v2.y);
                if (hechas.add(Long.valueOf(clave(u, v, n)))) lista.add(new Arista(pu, pv));
                an.insertarAnimar(new Arista(pu, pv), c, "Nearest candidate of " + pu + ": " + pv);
                an.insertarAnimar(new Arista_Semiplano(medio, extremo, Color.GRAY, canvas), c,
                    g == 10 ? "Points past the bisector are discarded" : "Destruction region: past this line");
                if (g == 11) an.insertarAnimar(new Arista_Angulo(pu, new Punto(pu.x + v1.x * 100, pu.y + v1.y * 100),
                    new Punto(pu.x + v2.x * 100, pu.y + v2.y * 100), Color.GRAY, canvas), c, "and inside this cone");
                for (int k = cand.size() - 1; k >= 0; k--) {
                    Punto w = pt(((Integer) cand.get(k)).intValue());
                    if (g == 10 ? w.distance(pv) < w.distance(pu)
                        : pu.Det(medio, extremo, w) <= 0 && pu.Det(pu, p1, w) <= 0 && pu.Det(pu, p2, w) >= 0) cand.remove(k);
                }
            }
        }
        fijarGrafo(g, lista, an);
    }

    // (vx, vy) girado ang grados de +x hacia +y, como en Punto.nextTLR.
    private static Punto girar(double vx, double vy, double ang) {
        double rad = ang * Math.PI * 2 / 360.0;
        return new Punto(Math.cos(rad) * vx - Math.sin(rad) * vy, Math.sin(rad) * vx + Math.cos(rad) * vy);
    }

    /** K vecinos mas cercanos (19, dirigido), con k = getK(19)+2. */
    public void calculaVecino() {
        Lista_Animacion an = canvas.animacionVecino;
        an.clear();
        Color c = config.getColorGrafo(19);
        int k = config.getK(19) + 2;
        ArrayList lista = new ArrayList();
        for (int u = 0; u < puntos.size(); u++) {
            ArrayList cand = porCercania(u);
            Lista_Puntos encontrados = new Lista_Puntos();
            for (int i = 0; i < k && i < cand.size(); i++) encontrados.add(pt(((Integer) cand.get(i)).intValue()));
            an.insertarAnimar(encontrados, c, "The " + encontrados.size() + " nearest points of " + pt(u));
            for (int i = 0; i < encontrados.size(); i++) {
                Arista a = new Arista(pt(u), (Punto) encontrados.get().get(i));
                lista.add(a);
                an.insertarAnimar(flecha(a, c), c, "Edge " + a.primerPunto() + " -> " + a.segundoPunto());
            }
        }
        fijarGrafo(19, lista, an);
    }

    /**
     * MST local (20), k = getLocal(20)+1: cada u calcula el MST de los puntos a k saltos o menos en
     * el grafo de disco unidad; uv se queda si esta en el arbol local de u y en el de v.
     */
    public void calculaLocal() {
        Lista_Animacion an = canvas.animacionLocal;
        an.clear();
        Color c = config.getColorGrafo(20);
        int k = config.getLocal(20) + 1, n = puntos.size();
        ArrayList[] unit = listaAdy(grafo[9], false);
        HashSet[] locales = new HashSet[n];
        for (int u = 0; u < n; u++) {
            ArrayList zona = new ArrayList();
            zona.add(Integer.valueOf(u));
            int[] saltos = new int[n];
            java.util.Arrays.fill(saltos, -1);
            saltos[u] = 0;
            for (int i = 0; i < zona.size(); i++) {
                int x = ((Integer) zona.get(i)).intValue();
                for (int j = 0; j < unit[x].size() && saltos[x] < k; j++) {
                    int y = ((Integer) unit[x].get(j)).intValue();
                    if (saltos[y] < 0) {
                        saltos[y] = saltos[x] + 1;
                        zona.add(Integer.valueOf(y));
                    }
                }
            }
            Lista_Puntos lp = new Lista_Puntos();
            for (int i = 0; i < zona.size(); i++) lp.add(pt(((Integer) zona.get(i)).intValue()));
            an.insertarAnimar(lp, c, "Points within " + k + " hops of " + pt(u));
            locales[u] = new HashSet();
            ArrayList pares = new ArrayList();
            for (int i = 0; i < zona.size(); i++) {
                for (int j = i + 1; j < zona.size(); j++) {
                    int a = ((Integer) zona.get(i)).intValue(), b = ((Integer) zona.get(j)).intValue();
                    if (pt(a).distance(pt(b)) <= config.getRadio(9)) pares.add(new int[] {a, b});
                }
            }
            Collections.sort(pares, porDistancia());
            int[] padre = conjuntos(n);
            for (int i = 0; i < pares.size(); i++) {
                int[] e = (int[]) pares.get(i);
                if (unir(padre, e[0], e[1]) && (e[0] == u || e[1] == u)) {
                    int v = e[0] == u ? e[1] : e[0];
                    locales[u].add(Integer.valueOf(v));
                    an.insertarAnimar(new Arista(pt(u), pt(v)), Color.GRAY, "Edge " + pt(u) + pt(v) + " in the local MST of " + pt(u));
                }
            }
        }
        ArrayList lista = new ArrayList();
        for (int u = 0; u < n; u++) {
            for (java.util.Iterator it = locales[u].iterator(); it.hasNext();) {
                int v = ((Integer) it.next()).intValue();
                if (u < v && locales[v].contains(Integer.valueOf(u))) {
                    Arista a = new Arista(pt(u), pt(v));
                    lista.add(a);
                    an.insertarAnimar(a, c, "Edge " + pt(u) + pt(v) + " in both local trees: kept");
                }
            }
        }
        fijarGrafo(20, lista, an);
    }

    /**
     * Path greedy (21), t = getPG(): los pares por longitud creciente (con la interseccion, solo
     * los del disco unidad); pq entra si su camino en el grafo construido es mas largo que t|pq|.
     */
    public void calculaPG() {
        Lista_Animacion an = canvas.animacionPG;
        an.clear();
        double t = config.getPG();
        ArrayList todas = pathGreedy(t, INF, config.getIntersec(21) ? null : an);
        if (config.getIntersec(21)) {
            grafo[21] = pathGreedy(t, config.getRadio(9), an);
            grafoNI[21] = todas;
            an.insertarAnimar(new Lista_Puntos(), config.getColorGrafo(21), "Graph finished: " + grafo[21].size() + " edges");
        } else fijarGrafo(21, todas, an);
    }

    private ArrayList pathGreedy(double t, double radio, Lista_Animacion an) {
        Color c = config.getColorGrafo(21);
        int n = puntos.size();
        ArrayList[] ady = new ArrayList[n];
        for (int i = 0; i < n; i++) ady[i] = new ArrayList();
        ArrayList pares = pares(radio), lista = new ArrayList();
        for (int k = 0; k < pares.size(); k++) {
            int[] e = (int[]) pares.get(k);
            double limite = t * pt(e[0]).distance(pt(e[1]));
            if (an != null) an.insertarAnimar(new Arista_Trazos(pt(e[0]), pt(e[1]), Color.GRAY, canvas), c, "Candidate " + pt(e[0]) + pt(e[1]));
            if (dijkstra(ady, e[0], null, limite, e[1])[e[1]] > limite) {
                ady[e[0]].add(Integer.valueOf(e[1]));
                ady[e[1]].add(Integer.valueOf(e[0]));
                Arista a = new Arista(pt(e[0]), pt(e[1]));
                lista.add(a);
                if (an != null) an.insertarAnimar(a, c, "No path within t|pq|: edge kept");
            } else if (an != null) an.insertarAnimar(new Arista(pt(e[0]), pt(e[1])), Color.WHITE, "There is a path within t|pq|: dropped");
        }
        return lista;
    }

    /**
     * Spanner disperso (24), k = getRP(): el MST y, k veces, la arista de Delaunay con mayor razon
     * entre su camino en el grafo y su longitud, mientras esa razon pase de 1.
     */
    public void calculaRP() {
        Lista_Animacion an = canvas.animacionRP;
        an.clear();
        Color c = config.getColorGrafo(24);
        HashMap mapa = mapa();
        ArrayList lista = new ArrayList(grafo[12]);
        for (int vez = 0; vez < config.getRP(); vez++) {
            ArrayList[] ady = listaAdy(lista, false);
            double[][] caminos = new double[puntos.size()][];
            Arista mejor = null;
            double mejorRazon = 1 + EPS;
            for (int k = 0; k < grafo[4].size(); k++) {
                Arista a = (Arista) grafo[4].get(k);
                int i = indice(mapa, a.primerPunto()), j = indice(mapa, a.segundoPunto());
                if (caminos[i] == null) caminos[i] = dijkstra(ady, i, null, INF, -1);
                double razon = caminos[i][j] / a.longitud();
                if (razon > mejorRazon) {
                    mejorRazon = razon;
                    mejor = a;
                }
            }
            if (mejor == null) break;
            lista.add(mejor);
            an.insertarAnimar(new Arista_Trazos(mejor.primerPunto(), mejor.segundoPunto(), Color.GRAY, canvas), c,
                "Delaunay edge with the largest dilation: " + (mejorRazon == INF ? "infinite" : "" + Math.round(mejorRazon * 100) / 100.0));
            an.insertarAnimar(mejor, c, "Edge " + mejor.primerPunto() + mejor.segundoPunto() + " added");
        }
        fijarGrafo(24, lista, an);
    }

    //------------------------------ GRAFOS DE CONOS ------------------------------

    private int conos(int g) {
        return SECTORES[config.getSector(g)];
    }

    /**
     * Para cada punto u y cada cono de u (numerados como Punto.calcularSector), el punto elegido:
     * el mas cercano (Yao) o el de proyeccion mas corta sobre la bisectriz del cono (Theta). Solo
     * cuentan los puntos anteriores a u en orden, si se da. Devuelve las aristas dirigidas u-v.
     */
    private ArrayList elegirEnConos(int n, boolean theta, int[] orden, Lista_Animacion an, Color c) {
        int total = puntos.size();
        ArrayList lista = new ArrayList();
        for (int k = 0; k < total; k++) {
            int u = orden == null ? k : orden[k];
            Punto pu = pt(u);
            int[] mejor = new int[n];
            double[] valor = new double[n];
            java.util.Arrays.fill(mejor, -1);
            int limite = orden == null ? total : k;
            for (int m = 0; m < limite; m++) {
                int v = orden == null ? m : orden[m];
                if (v == u) continue;
                int s = pu.calcularSector(pt(v), n);
                double x = theta ? proyeccion(pu, pt(v), s, n) : pu.distance(pt(v));
                if (mejor[s] < 0 || x < valor[s]) {
                    mejor[s] = v;
                    valor[s] = x;
                }
            }
            if (an != null) an.insertarAnimar(new Arista_Sectores(pu, n, Color.GRAY), c, "The " + n + " cones of " + pu);
            for (int s = 0; s < n; s++) {
                if (mejor[s] < 0) continue;
                Arista a = new Arista(pu, pt(mejor[s]));
                lista.add(a);
                if (an != null) an.insertarAnimar(a, c, (theta ? "Nearest projection in cone " : "Nearest point in cone ") + s + ": " + pt(mejor[s]));
            }
        }
        return lista;
    }

    /**
     * Longitud de la proyeccion de v - u sobre la bisectriz del cono s de n: el cono s abarca, en
     * pantalla con y hacia arriba, los angulos de s a s+1 veces 360/n grados.
     */
    private static double proyeccion(Punto u, Punto v, int s, int n) {
        double ang = (s + 0.5) * 2 * Math.PI / n;
        return (v.x - u.x) * Math.cos(ang) - (v.y - u.y) * Math.sin(ang);
    }

    // Une las aristas dirigidas en un grafo sin direccion, sin repetir.
    private ArrayList sinDireccion(ArrayList dirigidas) {
        HashSet vistas = new HashSet();
        ArrayList lista = new ArrayList();
        for (int i = 0; i < dirigidas.size(); i++) {
            Arista a = (Arista) dirigidas.get(i);
            if (vistas.add(new WEdge(a.primerPunto(), a.segundoPunto()))) lista.add(a);
        }
        return lista;
    }

    /** Grafo de Yao (7): en cada cono no vacio de u, el punto mas cercano; sin direccion. */
    public void calculaYao() {
        Lista_Animacion an = canvas.animacionYao;
        an.clear();
        fijarGrafo(7, sinDireccion(elegirEnConos(conos(7), false, null, an, config.getColorGrafo(7))), an);
    }

    /** Grafo de Yao dirigido (25): u-v con v el mas cercano en cada cono no vacio de u. */
    public void calculaDiryao() {
        Lista_Animacion an = canvas.animacionDiryao;
        an.clear();
        fijarGrafo(25, elegirEnConos(conos(25), false, null, an, config.getColorGrafo(25)), an);
    }

    /** Grafo theta (8): en cada cono, la proyeccion mas corta sobre la bisectriz; sin direccion. */
    public void calculaTheta() {
        Lista_Animacion an = canvas.animacionTheta;
        an.clear();
        fijarGrafo(8, sinDireccion(elegirEnConos(conos(8), true, null, an, config.getColorGrafo(8))), an);
    }

    /** Grafo theta dirigido (16). */
    public void calculaSkip() {
        Lista_Animacion an = canvas.animacionSkip;
        an.clear();
        fijarGrafo(16, elegirEnConos(conos(16), true, null, an, config.getColorGrafo(16)), an);
    }

    /**
     * Grafo theta ordenado (17): los puntos en el orden en que estan (Special order) o barajados de
     * nuevo en cada calculo (Random order); cada uno se une, en cada cono, al anterior de proyeccion
     * mas corta.
     */
    public void calculaOrdenado() {
        Lista_Animacion an = canvas.animacionOrdenado;
        an.clear();
        ArrayList orden = new ArrayList();
        for (int i = 0; i < puntos.size(); i++) orden.add(Integer.valueOf(i));
        if (config.getOrden(17) == Config.ORDEN_2) Collections.shuffle(orden);
        int[] o = new int[orden.size()];
        for (int i = 0; i < o.length; i++) o[i] = ((Integer) orden.get(i)).intValue();
        fijarGrafo(17, sinDireccion(elegirEnConos(conos(17), true, o, an, config.getColorGrafo(17))), an);
    }

    /**
     * Sink spanner (18): el sumidero es el primer punto; en el grafo theta con los conos del 18,
     * cada otro punto guarda la primera arista de su camino mas corto al sumidero, dirigida a el.
     */
    public void calculaSink() {
        Lista_Animacion an = canvas.animacionSink;
        an.clear();
        Color c = config.getColorGrafo(18);
        thetaSink = sinDireccion(elegirEnConos(conos(18), true, null, null, c));
        ArrayList lista = new ArrayList();
        int n = puntos.size();
        if (n > 0) {
            int[] previo = new int[n];
            dijkstra(listaAdy(thetaSink, false), 0, previo, INF, -1);
            an.insertarAnimar(pt(0), c, "Sink " + pt(0));
            for (int v = 1; v < n; v++) {
                if (previo[v] < 0) continue;
                Arista a = new Arista(pt(v), pt(previo[v]));
                lista.add(a);
                an.insertarAnimar(flecha(a, c), c, "First edge of the shortest path from " + pt(v) + " to the sink");
            }
        }
        fijarGrafo(18, lista, an);
    }

    /**
     * Estructura Yao-Yao (22): de las aristas de Yao dirigidas u-v, para cada v y cada cono de v
     * solo queda la mas corta de las que llegan desde ese cono; sin direccion.
     */
    public void calculaYaoYao() {
        Lista_Animacion an = canvas.animacionYaoYao;
        an.clear();
        Color c = config.getColorGrafo(22);
        int n = conos(22);
        yaoYaoDirigido = elegirEnConos(n, false, null, null, c);
        HashMap mejor = new HashMap();
        for (int i = 0; i < yaoYaoDirigido.size(); i++) {
            Arista a = (Arista) yaoYaoDirigido.get(i);
            Punto v = a.segundoPunto();
            String cono = v.x + "," + v.y + ":" + v.calcularSector(a.primerPunto(), n);
            Arista actual = (Arista) mejor.get(cono);
            if (actual == null || a.longitud() < actual.longitud()) mejor.put(cono, a);
        }
        ArrayList lista = new ArrayList();
        for (int i = 0; i < yaoYaoDirigido.size(); i++) {
            Arista a = (Arista) yaoYaoDirigido.get(i);
            Punto v = a.segundoPunto();
            an.insertarAnimar(new Arista_Sectores(v, n, Color.GRAY), c, "Cones of " + v + " for the edge from " + a.primerPunto());
            decidir(an, lista, a, mejor.get(v.x + "," + v.y + ":" + v.calcularSector(a.primerPunto(), n)) == a, c,
                "Shortest edge into " + v + " from its cone: kept", "A shorter edge reaches " + v + " from that cone: dropped");
        }
        fijarGrafo(22, sinDireccion(lista), an);
    }

    /** Yao simetrico (23): uv se queda si u-v y v-u son aristas de Yao dirigidas. */
    public void calculaSim() {
        Lista_Animacion an = canvas.animacionSim;
        an.clear();
        Color c = config.getColorGrafo(23);
        simDirigido = elegirEnConos(conos(23), false, null, null, c);
        HashSet dirigidas = new HashSet();
        for (int i = 0; i < simDirigido.size(); i++) {
            Arista a = (Arista) simDirigido.get(i);
            dirigidas.add(a.primerPunto().x + "," + a.primerPunto().y + ">" + a.segundoPunto().x + "," + a.segundoPunto().y);
        }
        ArrayList lista = new ArrayList();
        for (int i = 0; i < simDirigido.size(); i++) {
            Arista a = (Arista) simDirigido.get(i);
            Punto p = a.primerPunto(), q = a.segundoPunto();
            decidir(an, lista, a, dirigidas.contains(q.x + "," + q.y + ">" + p.x + "," + p.y), c,
                "Edge " + p + q + " chosen from both ends: kept", "Edge " + p + " -> " + q + " chosen by one end only: dropped");
        }
        fijarGrafo(23, sinDireccion(lista), an);
    }

    //------------------------------ RUTEO ------------------------------

    /** Un salto de un ruteo: el siguiente punto desde actual, o null si no hay. */
    private interface Paso {
        Punto siguiente(Punto actual);
    }

    private static int indiceRuta(int r) {
        switch (r) {
            case Canvas.R_GREEDY: return Config.GREEDY_R;
            case Canvas.R_COMPASS: return Config.COMPASS_R;
            case Canvas.R_RCOMPASS: return Config.RCOMPASS_R;
            case Canvas.R_GRECOM: return Config.GCOMPASS_R;
            case Canvas.R_VORO: return Config.VORONOI_R;
            case Canvas.R_FACE1: return Config.FACE1_R;
            case Canvas.R_FACE2: return Config.FACE2_R;
            case Canvas.R_GFG: return Config.GFG_R;
            case Canvas.R_TL: return Config.TL_R;
            case Canvas.R_DIJKSTRA: return Config.DIJKSTRA_R;
            case Canvas.R_SPANNER1: return Config.SPANNER1_R;
            case Canvas.R_SPANNER2: return Config.SPANNER2_R;
            default: return -1;
        }
    }

    // Anade el par (objeto, mensaje) con el insertar del ruteo r.
    private static void insertar(Lista_Animacion an, int r, Object o, String m) {
        if (an == null) return;
        switch (r) {
            case Config.COMPASS_R: case Config.RCOMPASS_R: case Config.GCOMPASS_R: an.insertarCompass(o, m); break;
            case Config.VORONOI_R: an.insertarVoro(o, m); break;
            case Config.FACE1_R: an.insertarFace1(o, m); break;
            case Config.FACE2_R: an.insertarFace2(o, m); break;
            case Config.GFG_R: an.insertarGFG(o, m); break;
            case Config.TL_R: an.insertarTLR(o, m); break;
            default: an.insertarGreedy(o, m); break;
        }
    }

    private static boolean tipoValido(int tipo) {
        for (int g = 0; g < TIPOS.length; g++) if (TIPOS[g] == tipo && tipo != 0) return true;
        return false;
    }

    // Empieza el ruteo r: vacia su camino y su lista; devuelve el punto de salida, o null.
    private Punto empezar(int r, Lista_Animacion an, Punto desde, Punto hasta, int tipo) {
        ruta[r] = new ArrayList();
        llega[r] = false;
        if (an != null) an.clear();
        Punto p = buscar(desde);
        if (p == null || buscar(hasta) == null || !tipoValido(tipo)) return null;
        ruta[r].add(p);
        return p;
    }

    private void saltar(int r, Lista_Animacion an, Punto desde, Punto hasta, String m) {
        ruta[r].add(hasta);
        insertar(an, r, new Arista(desde, hasta), m + ": " + desde + " -> " + hasta);
    }

    private void terminar(int r, Lista_Animacion an, boolean exito) {
        llega[r] = exito;
        insertar(an, r, null, exito ? "Target reached" : "Target not reached");
    }

    /** Ruteo de salto en salto; falla si no hay siguiente o si vuelve a un punto ya visitado. */
    private void caminar(int r, Lista_Animacion an, Punto desde, Punto hasta, int tipo, String m, Paso paso) {
        Punto actual = empezar(r, an, desde, hasta, tipo);
        if (actual == null) return;
        Punto destino = buscar(hasta);
        HashSet vistos = new HashSet();
        while (true) {
            insertar(an, r, actual, "Current node " + actual);
            if (actual.equals(destino)) break;
            if (!vistos.add(actual)) break;
            Punto sig = buscar(paso.siguiente(actual));
            if (sig == null) break;
            saltar(r, an, actual, sig, m);
            actual = sig;
        }
        terminar(r, an, actual.equals(destino));
    }

    public void calculaGreedy(final int tipo) {
        final Punto t = canvas.puntoDestino;
        caminar(Config.GREEDY_R, canvas.animacionGreedy, canvas.puntoOrigen, t, tipo, "Nearest to the target", new Paso() {
            public Punto siguiente(Punto a) { return a.nextGreedy(tipo, t); }
        });
    }

    public void calculaCompass(final int tipo) {
        final Punto t = canvas.puntoDestino;
        caminar(Config.COMPASS_R, canvas.animacionCompass, canvas.puntoOrigen, t, tipo, "Smallest angle to the target", new Paso() {
            public Punto siguiente(Punto a) { return a.nextCompass(tipo, t, canvas.animacionCompass); }
        });
    }

    public void calculaRandomCompass(final int tipo) {
        final Punto t = canvas.puntoDestino;
        caminar(Config.RCOMPASS_R, canvas.animacionRCompass, canvas.puntoOrigen, t, tipo, "Random side", new Paso() {
            public Punto siguiente(Punto a) { return a.nextRCompass(tipo, t, canvas.animacionRCompass, false); }
        });
    }

    public void calculaGreedyCompass(final int tipo) {
        final Punto t = canvas.puntoDestino;
        caminar(Config.GCOMPASS_R, canvas.animacionGreCom, canvas.puntoOrigen, t, tipo, "Side nearer the target", new Paso() {
            public Punto siguiente(Punto a) { return a.nextRCompass(tipo, t, canvas.animacionGreCom, true); }
        });
    }

    /** Ruteo de Voronoi sobre la triangulacion de Delaunay. */
    public void calculaTVoro() {
        final Punto t = canvas.puntoDestino;
        caminar(Config.VORONOI_R, canvas.animacionTVoro, canvas.puntoOrigen, t, Punto.DEL, "Voronoi edge crossed", new Paso() {
            public Punto siguiente(Punto a) { return a.nextVoro(new Linea(a, buscar(t)), voronoi, buscar(t)); }
        });
    }

    /** Ruteo theta-lambda: cada salto es Punto.nextTLR, que llena animacionTLR. */
    public void calculaTLR(final int tipo) {
        final Punto t = canvas.puntoDestino;
        caminar(Config.TL_R, canvas.animacionTLR, canvas.puntoOrigen, t, tipo, "Destroyer", new Paso() {
            public Punto siguiente(Punto a) { return a.nextTLR(tipo, buscar(t), config, canvas); }
        });
    }

    /** Camino spanner p-q: en cada salto, el vecino del cono (de los del grafo g) que tiene el destino. */
    public void calculaSpanner1(int tipo, int g) {
        calculaSpanner(Config.SPANNER1_R, canvas.puntoOrigen, canvas.puntoDestino, tipo, g);
    }

    /** Camino spanner q-p: lo mismo del destino al origen. */
    public void calculaSpanner2(int tipo, int g) {
        calculaSpanner(Config.SPANNER2_R, canvas.puntoDestino, canvas.puntoOrigen, tipo, g);
    }

    private void calculaSpanner(int r, Punto desde, final Punto hasta, final int tipo, int g) {
        final int n = conos(g);
        caminar(r, null, desde, hasta, tipo, "Cone of the target", new Paso() {
            public Punto siguiente(Punto a) {
                int s = a.calcularSector(hasta, n);
                Punto mejor = null;
                ArrayList ady = (ArrayList) a.getAdyacentes(tipo);
                for (int i = 0; i < ady.size(); i++) {
                    Punto v = (Punto) ady.get(i);
                    if (a.calcularSector(v, n) == s && (mejor == null || v.distance(hasta) < mejor.distance(hasta))) mejor = v;
                }
                return mejor;
            }
        });
    }

    /** Camino mas corto (Dijkstra) del origen al destino en el grafo de tipo. */
    public void calculaDijkstra(int tipo) {
        Punto s = empezar(Config.DIJKSTRA_R, null, canvas.puntoOrigen, canvas.puntoDestino, tipo);
        if (s == null) return;
        HashMap mapa = mapa();
        int[] previo = new int[puntos.size()];
        int t = indice(mapa, canvas.puntoDestino);
        dijkstra(adyacencia(tipo), indice(mapa, s), previo, INF, t);
        if (previo[t] < 0 && !pt(t).equals(s)) return;
        ArrayList camino = new ArrayList();
        for (int v = t; v >= 0; v = previo[v]) camino.add(0, pt(v));
        ruta[Config.DIJKSTRA_R] = camino;
        llega[Config.DIJKSTRA_R] = true;
    }

    /**
     * Ruteo por caras (1): recorre entera la cara por la que sale el segmento al destino, va al
     * corte de esa cara con el segmento origen-destino mas cercano al destino y sigue en la cara
     * del otro lado, hasta una cara que tenga el destino.
     */
    public void calculaFace1(int tipo) {
        Lista_Animacion an = canvas.animacionFace1;
        int r = Config.FACE1_R;
        Punto actual = empezar(r, an, canvas.puntoOrigen, canvas.puntoDestino, tipo);
        if (actual == null) return;
        Punto s = actual, t = buscar(canvas.puntoDestino), anterior = t;
        HashSet estados = new HashSet();
        while (!actual.equals(t) && actual.tamAdyacentes(tipo) > 0 && estados.add(estado(actual, anterior, null))) {
            insertar(an, r, actual, "Current node " + actual);
            if (!caraCerrada(tipo, actual, anterior, t)) break;
            boolean hayDestino = actual.destinoFace1(tipo, s, anterior, t);
            Arista corte = hayDestino ? null : actual.corteFace1(tipo, s, anterior, t, an);
            if (!hayDestino && corte == null) break;
            Punto pc = hayDestino ? null : actual.puntoCorteFace1(tipo, s, anterior, t, an);
            ArrayList cara = actual.aristasFace1(tipo, s, anterior, t, an);
            int fin = cara.size() - 1;
            for (int i = 0; !hayDestino && i < cara.size() - 1; i++) {
                if (corte.primerPunto().equals((Punto) cara.get(i)) && corte.segundoPunto().equals((Punto) cara.get(i + 1))) {
                    fin = i;
                    break;
                }
            }
            for (int i = 0; i < fin; i++) saltar(r, an, buscar((Punto) cara.get(i)), buscar((Punto) cara.get(i + 1)), "Walking the face");
            if (hayDestino) {
                actual = buscar((Punto) cara.get(fin));
                break;
            }
            insertar(an, r, pc, "Crossing nearest the target: change of face at " + corte.primerPunto() + corte.segundoPunto());
            actual = buscar(corte.primerPunto());
            anterior = buscar(corte.segundoPunto());
        }
        insertar(an, r, actual, "Current node " + actual);
        terminar(r, an, actual.equals(t));
    }

    /**
     * Da los pasos de la mano derecha con que Punto recorre una cara desde actual, llegando desde
     * anterior: true si el recorrido acaba (vuelve a su primera arista, llega al destino o se
     * para). En un grafo dirigido, o con vecinos alineados en la misma direccion, puede dar vueltas
     * sin volver a ella; entonces no hay cara que recorrer.
     */
    private boolean caraCerrada(int tipo, Punto actual, Punto anterior, Punto destino) {
        int pasos = 2;
        for (int i = 0; i < puntos.size(); i++) pasos += pt(i).tamAdyacentes(tipo);
        Punto a = actual, ant = anterior, primero = null;
        for (int k = 0; k < pasos; k++) {
            Punto sig = null;
            double menor = 0;
            ArrayList ady = (ArrayList) a.getAdyacentes(tipo);
            for (int i = 0; i < ady.size(); i++) {
                Punto v = (Punto) ady.get(i);
                double ang = v.equals(ant) ? 360 : new Arco(v, a, ant).getAngulo();
                if (sig == null || ang < menor) {
                    sig = v;
                    menor = ang;
                }
            }
            if (sig == null || sig.equals(a) || sig.equals(destino) || (k > 0 && a.equals(actual) && sig.equals(primero))) return true;
            if (k == 0) primero = sig;
            ant = a;
            a = sig;
        }
        return false;
    }

    /**
     * Ruteo por caras (2): recorre la cara por la regla de la mano derecha y cambia de cara en la
     * primera arista que corta el segmento mas cerca del destino.
     */
    public void calculaFace2(int tipo) {
        Lista_Animacion an = canvas.animacionFace2;
        int r = Config.FACE2_R;
        Punto actual = empezar(r, an, canvas.puntoOrigen, canvas.puntoDestino, tipo);
        if (actual == null) return;
        Punto t = buscar(canvas.puntoDestino), origen = actual, anterior = t;
        HashSet estados = new HashSet();
        while (!actual.equals(t) && actual.tamAdyacentes(tipo) > 0 && estados.add(estado(actual, anterior, origen))) {
            insertar(an, r, actual, "Current node " + actual);
            Punto sig = actual.nextFace2(tipo, origen, anterior, t, an);
            if (sig.equals(actual)) {
                origen = actual.corteFace2(tipo, origen, anterior, t, an);
                anterior = buscar(actual.nuevoOrigenFace2(tipo, origen, anterior, t, an));
                insertar(an, r, origen, "The edge to " + anterior + " crosses the segment: change of face");
            } else {
                saltar(r, an, actual, buscar(sig), "Right-hand rule");
                anterior = actual;
                actual = buscar(sig);
            }
        }
        insertar(an, r, actual, "Current node " + actual);
        terminar(r, an, actual.equals(t));
    }

    /**
     * Greedy-face-greedy: saltos voraces mientras haya; donde se para en u, recorre caras por la
     * mano derecha hasta un punto mas cerca del destino que u, y vuelve a los saltos voraces.
     */
    public void calculaGFG(int tipo) {
        Lista_Animacion an = canvas.animacionGFG;
        int r = Config.GFG_R;
        Punto actual = empezar(r, an, canvas.puntoOrigen, canvas.puntoDestino, tipo);
        if (actual == null) return;
        Punto t = buscar(canvas.puntoDestino), u = null, anterior = t;
        HashSet estados = new HashSet();
        while (!actual.equals(t) && estados.add(estado(actual, anterior, u))) {
            insertar(an, r, actual, "Current node " + actual);
            Punto sig = u == null ? buscar(actual.nextGreedy(tipo, t)) : null;
            if (u == null && sig == null) {
                u = actual;
                anterior = t;
                insertar(an, r, actual, "Local minimum at " + u + ": face routing");
            }
            if (u != null) sig = buscar(actual.nextRightHand(tipo, u, anterior, t, an));
            if (sig == null) break;
            saltar(r, an, actual, sig, u == null ? "Greedy" : "Right-hand rule");
            anterior = actual;
            actual = sig;
            if (u != null && actual.distance(t) < u.distance(t)) {
                u = null;
                anterior = t;
            }
        }
        insertar(an, r, actual, "Current node " + actual);
        terminar(r, an, actual.equals(t));
    }

    private static String estado(Punto a, Punto b, Punto c) {
        return a.x + "," + a.y + "|" + b.x + "," + b.y + "|" + (c == null ? "-" : c.x + "," + c.y);
    }

    private void dibujarRuta(Graphics2D g, int r) {
        Stroke st = g.getStroke();
        g.setColor(config.getColorRuteo(r));
        for (int i = 0; i + 1 < ruta[r].size(); i++) new Arista((Punto) ruta[r].get(i), (Punto) ruta[r].get(i + 1)).camino(g);
        g.setStroke(st);
    }

    public void dibujarGreedy(Graphics2D g) { dibujarRuta(g, Config.GREEDY_R); }
    public void dibujarCompass(Graphics2D g) { dibujarRuta(g, Config.COMPASS_R); }
    public void dibujarRCompass(Graphics2D g) { dibujarRuta(g, Config.RCOMPASS_R); }
    public void dibujarGreedyCompass(Graphics2D g) { dibujarRuta(g, Config.GCOMPASS_R); }
    public void dibujarTVoro(Graphics2D g) { dibujarRuta(g, Config.VORONOI_R); }
    public void dibujarFace1(Graphics2D g) { dibujarRuta(g, Config.FACE1_R); }
    public void dibujarFace2(Graphics2D g) { dibujarRuta(g, Config.FACE2_R); }
    public void dibujarGFG(Graphics2D g) { dibujarRuta(g, Config.GFG_R); }
    public void dibujarTLR(Graphics2D g) { dibujarRuta(g, Config.TL_R); }
    public void dibujarDijkstra(Graphics2D g) { dibujarRuta(g, Config.DIJKSTRA_R); }
    public void dibujarSpanner1(Graphics2D g) { dibujarRuta(g, Config.SPANNER1_R); }
    public void dibujarSpanner2(Graphics2D g) { dibujarRuta(g, Config.SPANNER2_R); }

    //------------------------------ DISTANCIAS ------------------------------

    /**
     * SP_D: distancia euclidea y camino mas corto del origen al destino; SPG_D: el par con mayor
     * razon entre su camino mas corto y su distancia (la dilatacion del grafo). Los pares sin camino
     * no cuentan.
     */
    public void distancias(int pathSelected, int tipo) {
        Punto s = buscar(canvas.puntoOrigen), t = buscar(canvas.puntoDestino);
        if (!tipoValido(tipo)) return;
        HashMap mapa = mapa();
        if (pathSelected == Geocomp.SP_D && s != null && t != null) {
            double d = dijkstra(adyacencia(tipo), indice(mapa, s), null, INF, indice(mapa, t))[indice(mapa, t)];
            if (d < INF) canvas.mainframe.setRazon(s.distance(t), d);
        } else if (pathSelected == Geocomp.SPG_D) {
            ArrayList[] ady = adyacencia(tipo);
            double mejor = -1, directa = 0, camino = 0;
            for (int i = 0; i < puntos.size(); i++) {
                double[] d = dijkstra(ady, i, null, INF, -1);
                for (int j = 0; j < puntos.size(); j++) {
                    if (j == i || d[j] == INF) continue;
                    double razon = d[j] / pt(i).distance(pt(j));
                    if (razon > mejor) {
                        mejor = razon;
                        directa = pt(i).distance(pt(j));
                        camino = d[j];
                    }
                }
            }
            if (mejor >= 0) canvas.mainframe.setRazon(directa, camino);
        }
    }

    /** A_D: distancia euclidea y longitud del ruteo r (0 si no llego); si no, como la otra forma. */
    public void distancias(int pathSelected, int r, int tipo) {
        int i = indiceRuta(r);
        if (pathSelected != Geocomp.A_D || i < 0) {
            distancias(pathSelected, tipo);
            return;
        }
        Punto s = canvas.puntoOrigen, t = canvas.puntoDestino;
        if (s == null || t == null) return;
        double largo = 0;
        for (int k = 0; llega[i] && k + 1 < ruta[i].size(); k++) largo += ((Punto) ruta[i].get(k)).distance((Punto) ruta[i].get(k + 1));
        canvas.mainframe.setRazon(s.distance(t), largo);
    }

    //------------------------------ DIBUJO ------------------------------

    private void dibujar(Graphics2D g, ArrayList aristas, Color c) {
        g.setColor(c);
        for (int i = 0; i < aristas.size(); i++) ((Arista) aristas.get(i)).dibujar(g);
    }

    private void dibujarGrafo(Graphics2D g, int n) {
        dibujar(g, grafo[n], config.getColorGrafo(n));
    }

    // Lo que tenia el grafo antes del corte con el disco unidad, en gris claro, debajo.
    private void dibujarNI(Graphics2D g, int n) {
        dibujar(g, grafoNI[n], Color.LIGHT_GRAY);
    }

    private static Arista_Flecha flecha(Arista a, Color c) {
        Punto p = a.primerPunto(), q = a.segundoPunto();
        return new Arista_Flecha(p, q, c, Math.atan2(p.y - q.y, q.x - p.x), 0);
    }

    private void dibujarFlechas(Graphics2D g, ArrayList aristas, Color c) {
        for (int i = 0; i < aristas.size(); i++) flecha((Arista) aristas.get(i), c).dibujar(g);
    }

    public void dibujarManual(Graphics2D g) { dibujar(g, aMano[15], config.getColorGrafo(15)); }
    public void dibujarAMano(Graphics2D g, int n) { dibujar(g, aMano[n], config.getColorGrafo(n)); }
    public void dibujarIncremental(Graphics2D g) { dibujarGrafo(g, 3); }
    public void dibujarDelone(Graphics2D g) { dibujarGrafo(g, 4); }
    public void dibujarDirigido(Graphics2D g) { dibujarFlechas(g, grafo[0], config.getColorGrafo(0)); }
    public void dibujarUnit(Graphics2D g) { dibujarGrafo(g, 9); }
    public void dibujarRestDelone(Graphics2D g) { dibujarGrafo(g, 5); }
    public void dibujarGabriel(Graphics2D g) { dibujarGrafo(g, 1); }
    public void dibujarLuna(Graphics2D g) { dibujarGrafo(g, 2); }
    public void dibujarMST(Graphics2D g) { dibujarGrafo(g, 12); }
    public void dibujarBSkeleton(Graphics2D g) { dibujarGrafo(g, 13); }
    public void dibujarBSkeletonNI(Graphics2D g) { dibujarNI(g, 13); }
    public void dibujarGreedyT(Graphics2D g) { dibujarGrafo(g, 14); }
    public void dibujarHalfSpace(Graphics2D g) { dibujarGrafo(g, 10); }
    public void dibujarHalfSpaceNI(Graphics2D g) { dibujarNI(g, 10); }
    public void dibujarThetaLambda(Graphics2D g) { dibujarGrafo(g, 11); }
    public void dibujarThetaLambdaNI(Graphics2D g) { dibujarNI(g, 11); }
    public void dibujarYao(Graphics2D g) { dibujarGrafo(g, 7); }
    public void dibujarYaoNI(Graphics2D g) { dibujarNI(g, 7); }
    public void dibujarTheta(Graphics2D g) { dibujarGrafo(g, 8); }
    public void dibujarThetaNI(Graphics2D g) { dibujarNI(g, 8); }
    public void dibujarSkip(Graphics2D g) { dibujarGrafo(g, 16); }
    public void dibujarSkipNI(Graphics2D g) { dibujarNI(g, 16); }
    public void dibujarDirigidoSkip(Graphics2D g) { dibujarFlechas(g, grafo[16], config.getColorGrafo(16)); }
    public void dibujarOrdenado(Graphics2D g) { dibujarGrafo(g, 17); }
    public void dibujarOrdenadoNI(Graphics2D g) { dibujarNI(g, 17); }
    public void dibujarSink(Graphics2D g) { dibujarGrafo(g, 18); }
    public void dibujarSinkNI(Graphics2D g) { dibujarNI(g, 18); }
    public void dibujarDirigidoSink(Graphics2D g) { dibujarFlechas(g, grafo[18], config.getColorGrafo(18)); }
    public void dibujarThetaSink(Graphics2D g) { dibujar(g, thetaSink, Color.LIGHT_GRAY); }
    public void dibujarVecino(Graphics2D g) { dibujarGrafo(g, 19); }
    public void dibujarVecinoNI(Graphics2D g) { dibujarNI(g, 19); }
    public void dibujarDirigidoVecino(Graphics2D g) { dibujarFlechas(g, grafo[19], config.getColorGrafo(19)); }
    public void dibujarLocal(Graphics2D g) { dibujarGrafo(g, 20); }
    public void dibujarLocalNI(Graphics2D g) { dibujarNI(g, 20); }
    public void dibujarPG(Graphics2D g) { dibujarGrafo(g, 21); }
    public void dibujarPGNI(Graphics2D g) { dibujarNI(g, 21); }
    public void dibujarYaoYao(Graphics2D g) { dibujarGrafo(g, 22); }
    public void dibujarYaoYaoNI(Graphics2D g) { dibujarNI(g, 22); }
    public void dibujarYaoYaoDirigido(Graphics2D g) { dibujarFlechas(g, yaoYaoDirigido, Color.LIGHT_GRAY); }
    public void dibujarSim(Graphics2D g) { dibujarGrafo(g, 23); }
    public void dibujarSimNI(Graphics2D g) { dibujarNI(g, 23); }
    public void dibujarSimDirigido(Graphics2D g) { dibujarFlechas(g, simDirigido, Color.LIGHT_GRAY); }
    public void dibujarRP(Graphics2D g) { dibujarGrafo(g, 24); }
    public void dibujarRPNI(Graphics2D g) { dibujarNI(g, 24); }
    public void dibujarDiryao(Graphics2D g) { dibujarGrafo(g, 25); }
    public void dibujarDiryaoNI(Graphics2D g) { dibujarNI(g, 25); }
    public void dibujarDirigidoDiryao(Graphics2D g) { dibujarFlechas(g, grafo[25], config.getColorGrafo(25)); }

    //------------------------------ AUXILIARES ------------------------------

    private Punto pt(int i) {
        return (Punto) puntos.get(i);
    }

    /** El punto guardado con las coordenadas de p (las listas de adyacentes guardan copias). */
    private Punto buscar(Punto p) {
        if (p == null) return null;
        for (int i = 0; i < puntos.size(); i++) if (pt(i).equals(p)) return pt(i);
        return null;
    }

    private HashMap mapa() {
        HashMap m = new HashMap();
        for (int i = 0; i < puntos.size(); i++) m.put(pt(i), Integer.valueOf(i));
        return m;
    }

    private static int indice(HashMap mapa, Punto p) {
        Integer i = (Integer) mapa.get(p);
        return i == null ? -1 : i.intValue();
    }

    private static long clave(int i, int j, int n) {
        return i < j ? (long) i * n + j : (long) j * n + i;
    }

    // Los demas puntos, del mas cercano a u al mas lejano.
    private ArrayList porCercania(final int u) {
        ArrayList lista = new ArrayList();
        for (int i = 0; i < puntos.size(); i++) if (i != u) lista.add(Integer.valueOf(i));
        Collections.sort(lista, new Comparator() {
            public int compare(Object a, Object b) {
                return Double.compare(pt(u).distance(pt(((Integer) a).intValue())), pt(u).distance(pt(((Integer) b).intValue())));
            }
        });
        return lista;
    }

    // Los pares de puntos no mas lejanos que radio, por longitud creciente.
    private ArrayList pares(double radio) {
        ArrayList lista = new ArrayList();
        for (int i = 0; i < puntos.size(); i++) {
            for (int j = i + 1; j < puntos.size(); j++) if (pt(i).distance(pt(j)) <= radio) lista.add(new int[] {i, j});
        }
        Collections.sort(lista, porDistancia());
        return lista;
    }

    private Comparator porDistancia() {
        return new Comparator() {
            public int compare(Object a, Object b) {
                int[] e = (int[]) a, f = (int[]) b;
                return Double.compare(pt(e[0]).distance(pt(e[1])), pt(f[0]).distance(pt(f[1])));
            }
        };
    }

    private static Comparator porLongitud() {
        return new Comparator() {
            public int compare(Object a, Object b) {
                return Double.compare(((Arista) a).longitud(), ((Arista) b).longitud());
            }
        };
    }

    private static int[] conjuntos(int n) {
        int[] padre = new int[n];
        for (int i = 0; i < n; i++) padre[i] = i;
        return padre;
    }

    private static int raiz(int[] padre, int i) {
        while (padre[i] != i) i = padre[i] = padre[padre[i]];
        return i;
    }

    // Une los conjuntos de i y j; false si ya eran el mismo.
    private static boolean unir(int[] padre, int i, int j) {
        int a = raiz(padre, i), b = raiz(padre, j);
        padre[a] = b;
        return a != b;
    }

    // Listas de vecinos (indices) de unas aristas.
    private ArrayList[] listaAdy(ArrayList aristas, boolean dirigido) {
        HashMap mapa = mapa();
        ArrayList[] ady = new ArrayList[puntos.size()];
        for (int i = 0; i < ady.length; i++) ady[i] = new ArrayList();
        for (int k = 0; k < aristas.size(); k++) {
            Arista a = (Arista) aristas.get(k);
            int i = indice(mapa, a.primerPunto()), j = indice(mapa, a.segundoPunto());
            if (i < 0 || j < 0) continue;
            ady[i].add(Integer.valueOf(j));
            if (!dirigido) ady[j].add(Integer.valueOf(i));
        }
        return ady;
    }

    // Listas de vecinos (indices) segun las listas de adyacentes de tipo de cada punto.
    private ArrayList[] adyacencia(int tipo) {
        HashMap mapa = mapa();
        ArrayList[] ady = new ArrayList[puntos.size()];
        for (int i = 0; i < ady.length; i++) {
            ady[i] = new ArrayList();
            ArrayList l = (ArrayList) pt(i).getAdyacentes(tipo);
            for (int k = 0; k < l.size(); k++) {
                int j = indice(mapa, (Punto) l.get(k));
                if (j >= 0) ady[i].add(Integer.valueOf(j));
            }
        }
        return ady;
    }

    /**
     * Distancias euclideas de camino mas corto desde s; deja de buscar pasado limite o al llegar a
     * hasta (si se da, guia la busqueda la distancia en linea recta a hasta, que nunca la sobrestima).
     */
    private double[] dijkstra(ArrayList[] ady, int s, int[] previo, double limite, int hasta) {
        double[] d = new double[ady.length];
        java.util.Arrays.fill(d, INF);
        if (previo != null) java.util.Arrays.fill(previo, -1);
        d[s] = 0;
        PriorityQueue cola = new PriorityQueue(11, new Comparator() {
            public int compare(Object a, Object b) {
                return Double.compare(((double[]) a)[0], ((double[]) b)[0]);
            }
        });
        cola.add(new double[] {hasta >= 0 ? pt(s).distance(pt(hasta)) : 0, s, 0});
        while (!cola.isEmpty()) {
            double[] e = (double[]) cola.poll();
            int u = (int) e[1];
            if (e[2] > d[u]) continue;
            if (e[0] > limite || u == hasta) break;
            for (int k = 0; k < ady[u].size(); k++) {
                int v = ((Integer) ady[u].get(k)).intValue();
                double nd = d[u] + pt(u).distance(pt(v));
                if (nd < d[v]) {
                    d[v] = nd;
                    if (previo != null) previo[v] = u;
                    cola.add(new double[] {nd + (hasta >= 0 ? pt(v).distance(pt(hasta)) : 0), v, nd});
                }
            }
        }
        return d;
    }
}
