/*
 * A plane point that keeps one neighbour list per kind of graph and routes between points over
 * those lists. setTipoAdyacente points the field adyacentes at one list and records the choice in
 * the static TIPO. Most list operations call it first, so a call works on the list its type code
 * names, and many calls leave that selection changed afterwards. The routing steps (greedy,
 * compass, face, right-hand, nextTLR and nextVoro) each take this point, a destination and a list,
 * and return the next point, a crossing or an edge, while queuing frames on animation lists. Det,
 * angulo, calcularSector and proyectar supply the orientation, angle, sector and projection
 * arithmetic these steps share.
 */
package grafos;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Extends Point2D.Double, so x, y, distance, clone and the inherited equals(Object) and hashCode
 * work on the coordinates. The one-argument equals(Punto) below is an overload, not an override,
 * and both versions compare x and y exactly.
 */
public class        Punto       extends Point2D.Double
{
    /**
     * One list per graph type, filled through anadirAdyacente after a type is selected. Most hold
     * Punto neighbours, but superior and inferior cast entries to Arista, so the list they read
     * must hold edges. adyacentes is not a list of its own: it aliases whichever of these
     * setTipoAdyacente picked last, so adding or clearing through it changes that list.
     */
    ArrayList adIncremental, adDelone, adGabriel, adYao, adTheta, adSkip, adOrdenado,adSink,adVecino,
    adLocal,adPG,adYaoYao,adSim,adRP,adDiryao,adUnit,adRestDelone,adLuna,adManual,adNPG,adHalfSpace,
    adThetaLambda,adBSkeleton,adGreedyT,adMST, adyacentes;
    /**
     * Starts false and is carried over by copiar; nothing else in this class reads or sets it.
     */
    boolean visitado;
    //Tipo de Red de Adyacentes Actual
    public static int TIPO;//Guarda el tipo de red de adyacentes seleccionado
    //Tipos de GRAFOS.
    public static int INC=1,DEL=2,GAB=4,LUN=8,MANUAL=16,YAO=32,THETA=64,SKIP=32768,ORDERER=65536,
    SINK=131072,VECINO=262144,LOCAL=524288,PG=1048576,YAOYAO=2097152,SIM=4194304,RP=8388608,
    DIRYAO=16777216;

    /**
     * With the codes above, these form distinct powers of two from 1 to 16777216 (2^24), one per
     * list. The selectors compare with ==, so a value that combines two codes, such as 3, matches
     * no list. The fields are not final, so reassigning one changes which list every later call
     * reaches.
     */
    public static int UNIT=128,REST_DELONE=256,NP=512, HALF_SPACE=1024, THETA_LAMBDA = 2048, MST = 4096,
    BSKELETON=8192,GREEDY_T=16384;

    //Constructores
    public Punto( double x, double y )
    {
        // Each point gets its own 25 empty lists. adyacentes stays null until setTipoAdyacente
        // runs, which the methods that go through adyacentes call first.
        super( x, y );
        adIncremental = new ArrayList ();
        adDelone = new ArrayList();
        adGabriel = new ArrayList();
        adYao = new ArrayList();
        adTheta = new ArrayList();
        adSkip= new ArrayList();
        adOrdenado= new ArrayList();
        adSink= new ArrayList();
        adVecino=new ArrayList();
        adLocal=new ArrayList();
        adPG=new ArrayList();
        adYaoYao=new ArrayList();
        adSim=new ArrayList();
        adRP=new ArrayList();
        adDiryao= new ArrayList();
        adUnit=new ArrayList();
        adRestDelone=new ArrayList();
        adLuna=new ArrayList();
        adManual=new ArrayList();
        adNPG=new ArrayList();
        adHalfSpace= new ArrayList();
        adThetaLambda =new ArrayList();
        adBSkeleton = new ArrayList();
        adGreedyT = new ArrayList();
        adMST = new ArrayList();
        adyacentes = null;
        visitado = false;
    }
    /**
     * Builds the point (0,0) through Point2D.Double's no-argument constructor but creates no
     * lists, so selecting or reading any list on such a point throws NullPointerException; only
     * coordinate methods such as distance, toString or dibujar work on it.
     */
    public Punto(  )
    {
        ;
    }
    public Punto copiar( ){
        // The new point shares every list object with this one rather than copying their contents,
        // so a neighbour added to either is seen by both; the fresh lists its constructor made are
        // dropped. Example: p.copiar().anadirAdyacente(q, DEL) also puts q in p's DEL list.
        Punto nuevo = new Punto( getX(), getY() );
        nuevo.adyacentes     = this.adyacentes;
        nuevo.adIncremental  = this.adIncremental;
        nuevo.adDelone       = this.adDelone;
        nuevo.adGabriel      = this.adGabriel;
        nuevo.adYao          = this.adYao;
        nuevo.adTheta        = this.adTheta;
        nuevo.adSkip         = this.adSkip;
        nuevo.adOrdenado     = this.adOrdenado;
        nuevo.adSink         = this.adSink;
        nuevo.adVecino       = this.adVecino;
        nuevo.adLocal        = this.adLocal;
        nuevo.adPG           = this.adPG;
        nuevo.adYaoYao       = this.adYaoYao;
        nuevo.adSim          = this.adSim;
        nuevo.adRP           = this.adRP;
        nuevo.adDiryao       = this.adDiryao;
        nuevo.adUnit         = this.adUnit;
        nuevo.adRestDelone   = this.adRestDelone;
        nuevo.adLuna         = this.adLuna;
        nuevo.adNPG          = this.adNPG;
        nuevo.adHalfSpace    = this.adHalfSpace;
        nuevo.adThetaLambda  = this.adThetaLambda;
        nuevo.adBSkeleton    = this.adBSkeleton;
        nuevo.adGreedyT      = this.adGreedyT;
        nuevo.adMST          = this.adMST;
        nuevo.adManual       = this.adManual;
        nuevo.visitado       = this.visitado;
        
        return nuevo;
    }
    public void anadirAdyacente( Punto pnt, int t )
    {
        // Selects list t and leaves it selected, then refuses pnt if an entry with exactly the
        // same coordinates is already there, so duplicates by position are not added. What is
        // stored is pnt.copiar(), a separate object that shares pnt's lists, so identity checks
        // against pnt fail while coordinate checks succeed.
        setTipoAdyacente(t);
        if( adyacentes.size()>0 )
        {
            for( int i = 0;  i < adyacentes.size();  i++ )
              if ( pnt.equals((Punto)adyacentes.get( i )) )
                return;
        }
        adyacentes.add(pnt.copiar());
    }

    public boolean equals( Punto p ){
        // Exact double comparison with no tolerance: (1.0, 2.0) and (1.0000001, 2.0) differ.
        boolean iguales= false;
        if(  ( this.getX() == p.getX()) &&  (this.getY() == p.getY()) )
          iguales = true;

        return iguales;
    }

    public String toString( ){
        // Coordinates are truncated toward zero, so (3.9, -2.7) prints as [ 3 : -2 ].
        return new String ( "[ " + (int)getX() + " : " + (int)getY()+" ]" );
    }

    public void cambiarPosicion( Point2D.Double pnt ){
        // Moves only this object. Entries that other points received through anadirAdyacente are
        // separate copies and keep the old coordinates, so position-based lookups there stop
        // matching this point.
        setLocation(pnt.getX(),pnt.getY());
    }

    public void eliminarArista( Punto pnt , int t){
        // Removes only the first entry in list t whose coordinates match pnt, and returns quietly
        // when none does. tamAdyacentes and getAdyacente each reselect t, so the loop bound, the
        // lookup and the removal through adyacentes all act on the same list.
        setTipoAdyacente(t);
        if( tamAdyacentes(t)>0 ){
            Punto aux= null;
            for( int i=0;  i<tamAdyacentes( t );  i++ ){
                aux = (Punto)getAdyacente( i , t);
                if( aux.equals(pnt) ){
                    adyacentes.remove(i);
                    return;
                }
            }
        }
    }

    public Punto superior (int t)
    {
        // Saves the current selection so both exits can restore it; static TIPO is still left at
        // t. Entries of list t are cast to Arista, and the first one whose other endpoint has a
        // larger y than this point gives the result. If none lies above, the endpoint from the
        // last edge examined comes back, or null for an empty list.
        ArrayList aux = adyacentes;
        setTipoAdyacente(t);
        Punto mejor = null;
        Arista sup = null;

        for( int i=0;  i<adyacentes.size();  i++ )
        {
            sup = (Arista)adyacentes.get(i);
            mejor= sup.otroPunto( this );
            if ( mejor.getY()>this.getY() )
            {
              adyacentes = aux;
              return mejor;
            }
        }
        adyacentes = aux;
        return mejor;
    }

    public Punto inferior (int t)
    {
        // Needs at least two entries, otherwise null. Starts from the far end of the first edge
        // and replaces it by any later far end with greater x that lies below this point (smaller
        // y); the first candidate is not tested against y. Example: this (0,10), far ends (5,20),
        // (3,4), (8,2): (3,4) fails x > 5, (8,2) passes, result (8,2).
        ArrayList auxT = adyacentes;
        setTipoAdyacente(t);
        Punto aux;
        if( adyacentes.size()>1 ){
           Punto inf = ((Arista) adyacentes.get(0)).otroPunto( this );
           for(int i=1;i<adyacentes.size();i++) {
              aux = ((Arista) adyacentes.get(i)).otroPunto( this );
              if ( aux.getX()>inf.getX() && aux.getY()<this.getY() )
                inf = aux;
           }
           adyacentes = auxT;
           return inf;
        }
        else{
	    adyacentes = auxT;
	    return null;
	}
    }

    public void guardar(PrintWriter f)
    {
        // Writes x then y as truncated integers on two lines; fractional parts are not written.
        f.println(Integer.toString( (int)getX( ) ) );
        f.println(Integer.toString( (int)getY( ) ) );
    }
    
    public void dibujar(Graphics2D g)
    {
        // The offsets of 3 centre the 6-pixel disc on the truncated coordinates.
        g.fillOval((int)getX()-3,(int)getY()-3,6,6);
    }    
    
    public void dibujar2(Graphics2D g, boolean ady)
    {
        // Draws a 12-pixel ring with a 1-pixel stroke and, when ady is true, a green ring on each
        // neighbour from the DEL list; those nested calls pass false, so drawing goes one level
        // deep. The stroke and colour set here stay on g afterwards. The saved selection is
        // restored, but the static TIPO ends as DEL.
        ArrayList aux = adyacentes;
        setTipoAdyacente(DEL);
        g.setStroke(new BasicStroke(1));
        g.drawOval((int)getX()-6,(int)getY()-6,12,12);
        if( ady ){
            for(int i=0;i<this.adyacentes.size();i++){
                g.setColor(Color.GREEN);
                ((Punto)this.adyacentes.get(i)).dibujar2(g,false);
            }
        }
        this.adyacentes = aux;
    }    
    public void dibujar3(Graphics2D g)
    {
        // Saves and restores the stroke so the 3-pixel ring does not thicken later drawing; the
        // colour is whatever g already holds.
        Stroke s = g.getStroke();
        g.setStroke(new BasicStroke(3));
        g.drawOval((int)getX()-7,(int)getY()-7,14,14);
        g.setStroke(s);
    }    
    public void dibujarAdy(Graphics2D g,int tipo){
        // Reads the chosen list field directly instead of calling setTipoAdyacente, so this
        // point's selection is untouched. Each neighbour is drawn by dibujar2(g, false), which
        // uses the orange set here but sets the stroke to 1 and the shared TIPO to DEL. A code
        // matching none of the branches draws only this point's ring and dot.
        g.drawOval((int)getX()-5,(int)getY()-5,9,9);
        g.fillOval((int)getX()-3,(int)getY()-3,6,6);
        g.setColor(Color.ORANGE);
        if(tipo==INC){
            for(int i=0;i<this.adIncremental.size();i++)
                ((Punto)this.adIncremental.get(i)).dibujar2(g,false);
        }
        else if(tipo==DEL){
            for(int i=0;i<this.adDelone.size();i++)
                ((Punto)this.adDelone.get(i)).dibujar2(g,false);
        }
        else if(tipo==GAB){
            for(int i=0;i<this.adGabriel.size();i++)
                ((Punto)this.adGabriel.get(i)).dibujar2(g,false);
        }
        else if(tipo==LUN){
            for(int i=0;i<this.adLuna.size();i++)
                ((Punto)this.adLuna.get(i)).dibujar2(g,false);
        }
        else if(tipo==YAO){
            for(int i=0;i<this.adYao.size();i++)
                ((Punto)this.adYao.get(i)).dibujar2(g,false);
        }
        else if(tipo==THETA){
            for(int i=0;i<this.adTheta.size();i++)
                ((Punto)this.adTheta.get(i)).dibujar2(g,false);
        }
        else if(tipo==SKIP){
            for(int i=0;i<this.adSkip.size();i++)
                ((Punto)this.adSkip.get(i)).dibujar2(g,false);
        }
        else if(tipo==ORDERER){
            for(int i=0;i<this.adOrdenado.size();i++)
                ((Punto)this.adOrdenado.get(i)).dibujar2(g,false);
        }
        else if(tipo==SINK){
            for(int i=0;i<this.adSink.size();i++)
                ((Punto)this.adSink.get(i)).dibujar2(g,false);
        }
        else if(tipo==VECINO){
            for(int i=0;i<this.adVecino.size();i++)
                ((Punto)this.adVecino.get(i)).dibujar2(g,false);
        }
        else if(tipo==LOCAL){
            for(int i=0;i<this.adLocal.size();i++)
                ((Punto)this.adLocal.get(i)).dibujar2(g,false);
        }
        else if(tipo==PG){
            for(int i=0;i<this.adPG.size();i++)
                ((Punto)this.adPG.get(i)).dibujar2(g,false);
        }
        else if(tipo==YAOYAO){
            for(int i=0;i<this.adYaoYao.size();i++)
                ((Punto)this.adYaoYao.get(i)).dibujar2(g,false);
        }
        else if(tipo==SIM){
            for(int i=0;i<this.adSim.size();i++)
                ((Punto)this.adSim.get(i)).dibujar2(g,false);
        }
        else if(tipo==RP){
            for(int i=0;i<this.adRP.size();i++)
                ((Punto)this.adRP.get(i)).dibujar2(g,false);
        }
        else if(tipo==DIRYAO){
            for(int i=0;i<this.adDiryao.size();i++)
                ((Punto)this.adDiryao.get(i)).dibujar2(g,false);
        }
        else if(tipo==UNIT){
            for(int i=0;i<this.adUnit.size();i++)
                ((Punto)this.adUnit.get(i)).dibujar2(g,false);
        }
        else if(tipo==REST_DELONE){
            for(int i=0;i<this.adRestDelone.size();i++)
                ((Punto)this.adRestDelone.get(i)).dibujar2(g,false);
        }
        else if(tipo==NP){
            for(int i=0;i<this.adNPG.size();i++)
                ((Punto)this.adNPG.get(i)).dibujar2(g,false);
        }
        else if(tipo==HALF_SPACE){
            for(int i=0;i<this.adHalfSpace.size();i++)
                ((Punto)this.adHalfSpace.get(i)).dibujar2(g,false);
        }
        else if(tipo==THETA_LAMBDA){
            for(int i=0;i<this.adThetaLambda.size();i++)
                ((Punto)this.adThetaLambda.get(i)).dibujar2(g,false);
        }
        else if(tipo==BSKELETON){
            for(int i=0;i<this.adBSkeleton.size();i++)
                ((Punto)this.adBSkeleton.get(i)).dibujar2(g,false);
        }
        else if(tipo==GREEDY_T){
            for(int i=0;i<this.adGreedyT.size();i++)
                ((Punto)this.adGreedyT.get(i)).dibujar2(g,false);
        }
        else if(tipo==MST){
            for(int i=0;i<this.adMST.size();i++)
                ((Punto)this.adMST.get(i)).dibujar2(g,false);
        }
        else if(tipo==MANUAL){
            for(int i=0;i<this.adManual.size();i++)
                ((Punto)this.adManual.get(i)).dibujar2(g,false);
        }
    }
    public int tamAdyacentes(int t){
        // Like getAdyacente, getAdyacentes and borrarAdyacentes, this selects list t and leaves it
        // selected, which later calls that use adyacentes without reselecting will see.
        setTipoAdyacente(t);
        return adyacentes.size();
    }
    public Object getAdyacente( int i , int t){
        setTipoAdyacente(t);
        // Bounds come from ArrayList: an i outside 0 to size-1 throws IndexOutOfBoundsException.
        return adyacentes.get( i );
    }
    public Object getAdyacentes(int t)
    {
        setTipoAdyacente(t);
        // Returns the list object itself, not a copy, so a caller that adds or removes entries
        // changes this point's graph; the face walks below only read it.
        return this.adyacentes;
    }
    public void borrarAdyacentes(int t){
        setTipoAdyacente(t);
         // Empties list t in place; because adyacentes aliases it, both views are empty
         // afterwards.
         adyacentes.clear();
    }

    public void eliminarTodosAdyacentes(Punto p){
         // ArrayList.remove(Object) uses Point2D's equals(Object), which compares coordinates, so
         // in each of the 25 lists the first entry at p's position is removed even if it is a
         // different object. A second entry at the same position in a list stays.
         adIncremental.remove(p);
         adDelone.remove(p);
         adGabriel.remove(p);
         adYao.remove(p);
         adTheta.remove(p);
         adSkip.remove(p);
         adOrdenado.remove(p);
         adSink.remove(p);
         adVecino.remove(p);
         adLocal.remove(p);
         adPG.remove(p);
         adYaoYao.remove(p);
         adSim.remove(p);
         adRP.remove(p);
         adDiryao.remove(p);
         adUnit.remove(p);
         adRestDelone.remove(p);
         adLuna.remove(p);
         adNPG.remove(p);
         adHalfSpace.remove(p);
         adThetaLambda.remove(p);
         adBSkeleton.remove(p);
         adGreedyT.remove(p);
         adMST.remove(p);
         adManual.remove(p);
    }
    public void flushAdyacentes(int g )
    {   switch(g)
        {
          // Uses its own numbering, 0 to 25 without 6, not the bit codes: g 4 clears the DEL list,
          // while the value of DEL itself, 2, clears the LUN list here. Unknown numbers, 6
          // included, do nothing. The selection is not changed, but if it aliases the list
          // cleared, it is empty too.
          case 0: adNPG.clear();
           break;
          case 1: adGabriel.clear();
           break;
          case 2: adLuna.clear();
           break;
          case 3: adIncremental.clear();
           break;
          case 4: adDelone.clear();
           break;
          case 5: adRestDelone.clear();
           break;
          case 7: adYao.clear();
           break;
          case 8: adTheta.clear();
           break;
          case 9: adUnit.clear();
           break;
          case 10: adHalfSpace.clear();
           break;
          case 11: adThetaLambda.clear();
           break;
          case 12: adMST.clear();
           break;
          case 13: adBSkeleton.clear();
           break;
          case 14: adGreedyT.clear();
           break;
          case 15: adManual.clear();
           break;
          case 16: adSkip.clear();
           break;
          case 17: adOrdenado.clear();
           break;
          case 18: adSink.clear();
           break;
          case 19: adVecino.clear();
           break;
          case 20: adLocal.clear();
           break;
          case 21: adPG.clear();
           break;
          case 22: adYaoYao.clear();
           break;
          case 23: adSim.clear();
           break;
          case 24: adRP.clear();
           break;
          case 25: adDiryao.clear();
           break;
            
        default:
         
         break;
        }
    }
       /*Devuelve el punto más cercano al actual según el tipo de grafo que le demos*/
      public Punto adyacenteCercano(int t)
      {
       // Linear scan for the smallest Euclidean distance to this point; ties keep the earlier
       // entry and an empty list gives null. Example: neighbours at distances 5, 3 and 3 give the
       // first of the two at 3. List t stays selected.
       Punto tmp = null;
       Punto cercano = null;

       setTipoAdyacente(t);

       for ( int j=0;  j<this.adyacentes.size(); j++ )
            {
                tmp = (Punto)(this.adyacentes.get(j));

                if ( cercano == null )
                  cercano = tmp;
                else if ( this.distance( cercano )> this.distance( tmp ))
                       cercano = tmp;
             }
        return cercano;
      }

      public boolean condicionLuna( double dist, Punto otro){
        Punto tmp = null;
        // Reports whether some DEL neighbour lies strictly closer than dist to both this point and
        // otro; a distance equal to dist does not count. Example: this (0,0), otro (10,0), dist
        // 10, neighbour (5,5) at about 7.07 from both gives true. The previous selection is
        // restored on both exits.
        ArrayList aux = adyacentes;
        setTipoAdyacente(DEL);
        for ( int j=0;  j<this.adyacentes.size(); j++ )    {
             tmp = (Punto)(this.adyacentes.get(j));
             if ( (this.distance( tmp ) < dist ) && (otro.distance( tmp ) < dist))
             {
                 adyacentes = aux;
                 return true;
              }
        }
        adyacentes = aux;
        return false;
     }

     public boolean hayCerca( double dist, Punto centro){
        Punto tmp = null;
        // Same scan over the DEL list, but only the distance from centro is tested; this point
        // only supplies the neighbours.
        ArrayList aux = adyacentes;
        setTipoAdyacente(DEL);
        for ( int j=0;  j<this.adyacentes.size(); j++ )    {
             tmp = (Punto)(this.adyacentes.get(j));
             if ( (centro.distance( tmp ) < dist ) )
             {
                 adyacentes = aux;
                 return true;
              }
        }
         adyacentes = aux;
        return false;
     }
     public void setTipoAdyacente(int tipo)
     {
         // TIPO is static, so every call on any point overwrites one value shared by all points. A
         // code matching no branch still changes TIPO but leaves adyacentes at the previous list,
         // or null on a fresh point, so a following size() reads that old list.
         TIPO=tipo;
         if ( tipo == INC )
             adyacentes = adIncremental;
         else if
             ( tipo == DEL )
             adyacentes = adDelone;
         else if
             ( tipo == GAB )
              adyacentes = adGabriel;
         else if
             ( tipo == YAO )
             adyacentes = adYao;
         else if
         ( tipo == THETA )
             adyacentes = adTheta;
         else if
         ( tipo == SKIP )
             adyacentes = adSkip;
         else if
         ( tipo == ORDERER )
             adyacentes = adOrdenado;
         else if
         ( tipo == SINK )
             adyacentes = adSink;
         else if
         ( tipo == VECINO )
             adyacentes = adVecino;
         else if
         ( tipo == LOCAL )
             adyacentes = adLocal;
         else if
         ( tipo == PG )
             adyacentes = adPG;
         else if
         ( tipo == YAOYAO )
             adyacentes = adYaoYao;
         else if
         ( tipo == SIM )
             adyacentes = adSim;
         else if
         ( tipo == RP )
             adyacentes = adRP;
         else if
         ( tipo == DIRYAO )
             adyacentes = adDiryao;
         else if
         ( tipo == UNIT )
             adyacentes = adUnit;
         else if
         ( tipo == REST_DELONE)
             adyacentes = adRestDelone;
         else if
         ( tipo == LUN)
             adyacentes = adLuna;
         else if
         ( tipo == MST)
             adyacentes = adMST;
         else if
         ( tipo == NP)
             adyacentes = adNPG;
         else if
         ( tipo == HALF_SPACE)
             adyacentes = adHalfSpace;
         else if
         ( tipo == THETA_LAMBDA)
             adyacentes = adThetaLambda;
         else if 
         ( tipo == BSKELETON)
             adyacentes = adBSkeleton;
         else if 
         ( tipo == GREEDY_T)
             adyacentes = adGreedyT;
         else if 
         ( tipo == MANUAL)
             adyacentes = adManual;
     }
     
     public Punto nextGreedy(int tipo, Punto destino){
         // The bar starts at this point's own distance to destino, so only a neighbour strictly
         // closer than this point can be chosen, and each later pick must beat the one before.
         // Returns null when none improves or the list is empty. Example: this (0,0), destino
         // (10,0), neighbours (3,0) at 7 and (4,1) at about 6.08 give (4,1).
         Punto ng = null;
         Punto aux = null;
         int i=1;
         double dist = 0.0, ndist = 0.0;
         setTipoAdyacente(tipo);
         dist = (double)this.distance(destino);
         if(adyacentes.size()>0){
             for( i=0; i<adyacentes.size(); i++){
                  aux = (Punto)adyacentes.get(i);
                  ndist = (double)aux.distance(destino);
                  if( ndist<dist ){
                      ng = aux;
                      dist = ndist;
                  }
             }
             return ng;
         }
         else
           return ng;
    }
    
    public Punto nextTLR(int tipo, Punto destino, Config config, Canvas canvas){
        Arista_Semiplano as = null;
        Punto masCercano = null, p = null, res = null;
        // Uses a clone of the THETA_LAMBDA list whatever tipo is, so candidates can be struck out
        // without changing the graph. Each round takes the nearest remaining neighbour at a
        // position other than this one. It is accepted only if destino passes the tests below,
        // otherwise it is removed and the next nearest is tried. Returns a shallow clone of the
        // accepted point, which shares its lists, or null when none passes.
        ArrayList ady = (ArrayList)adThetaLambda.clone();
        // The config value is divided by 100: 100 gives 1.0, which puts medio at the midpoint of
        // this point and the candidate, and 50 gives 0.5, which puts medio on the candidate
        // itself. A value of 0 makes the division below produce infinite coordinates.
        double lambda = config.getLambda(11)/100.0;
        // Half-width of the acceptance cone in degrees; girarVector converts it to radians.
        int theta = config.getTheta(11);
        boolean fin = false;
        int indice = 0;
        while(!fin){
            masCercano = null;
            for(int i = 0; i < ady.size(); i++){
                p = (Punto)ady.get(i);
                // The equals check skips entries at this point's own position; ties in distance
                // keep the earlier index, which indice remembers for removal.
                if(!this.equals(p) && (masCercano == null || this.distance(p) < this.distance(masCercano))){
                    masCercano = p;
                    indice = i;
                }
            }
            if(masCercano != null){
                canvas.animacionTLR.insertarTLR(new Punto(masCercano.x,masCercano.y),"Analizing point");
                double vx = masCercano.x - this.x, vy = masCercano.y - this.y;
                // medio lies on the way to the candidate at fraction 1/(2·lambda). extremo is
                // medio moved by (-vy, vx), which is v turned a quarter turn, so medio–extremo is
                // the line through medio perpendicular to v.
                Punto medio = new Punto(this.x + vx/(2*lambda), this.y + vy/(2*lambda));
                Punto extremo = new Punto(medio.x - vy, medio.y + vx);
                as = new Arista_Semiplano(medio, extremo, Color.RED, canvas);
                canvas.animacionTLR.insertarTLR(as, "Forbidden points in destruction region");
                // v1 and v2 are v turned by +theta and -theta. p1 and p2 mark the cone's edge
                // directions from this point; the ×100 copies only make the drawn rays long.
                Punto v1 = girarVector(vx, vy, theta), v2 = girarVector(vx, vy, -theta);
                Punto p1 = new Punto(this.x + v1.x, this.y + v1.y);
                Punto p2 = new Punto(this.x + v2.x, this.y + v2.y);
                Punto p1Esc = new Punto(this.x + v1.x*100, this.y + v1.y*100);
                Punto p2Esc = new Punto(this.x + v2.x*100, this.y + v2.y*100);
                canvas.animacionTLR.insertarTLR(new Arista_Angulo(this, p1Esc, p2Esc, Color.RED, canvas), 
                       "Forbidden points in destruction region");
                // Det(medio, extremo, destino) equals -v·(destino - medio), so it is at most 0
                // exactly when destino lies on the candidate's side of the perpendicular line or
                // on it. The other two tests put destino on the clockwise side of the +theta ray
                // and the counter-clockwise side of the -theta ray (standard axes), which for
                // theta under 90 means inside the cone around v.
                if (Det(medio, extremo, destino) <= 0 && Det(this, p1, destino) <=0 &&
                        Det(this, p2, destino) >= 0 ){
                    res = (Punto)masCercano.clone();
                    canvas.animacionTLR.insertarTLR(new Punto(-5.0,-5.0), "Destroyer found");
                    fin = true;
                }
                else{
                    canvas.animacionTLR.insertarTLR(new Punto(-5.0,-5.0), "Destroyer not found");
                    // Removal by indice shrinks ady. The loop ends when every candidate has failed
                    // (ady empty) or when only entries at this point's position remain (masCercano
                    // null).
                    ady.remove(indice);
                }
                // After each test, white copies of the two red shapes are queued with empty
                // captions.
                canvas.animacionTLR.insertarTLR(new Arista_Angulo(this, p1Esc, p2Esc, Color.WHITE, canvas), "");
                as = new Arista_Semiplano(medio, extremo, Color.WHITE, canvas);
                canvas.animacionTLR.insertarTLR(as, "");
            }
            else
                fin = true;
            if(ady.size() <= 0)
                fin = true;
        }
        return res;
    }
    
    private Punto girarVector(double vx, double vy, double ang){
        // Converts degrees to radians and applies the standard rotation matrix, counter-clockwise
        // in standard axes: (1,0) turned by 90 gives about (0,1), and a negative angle turns the
        // other way. The result is a direction vector, not a point near this one.
        double angRad = (ang*Math.PI*2)/360.0;
        double cos = Math.cos(angRad), sen = Math.sin(angRad);
        return new Punto(cos*vx-sen*vy, sen*vx+cos*vy);
    }

     public Punto nextCompass(int tipo, Punto destino, Lista_Animacion anim ){
         // Splits neighbours by the sign of Det(this, destino, aux): negatives feed mejor_ccw and
         // positives mejor_cw, each keeping the one angularly nearest the direction to destino. A
         // neighbour at destino's position ends the scan and destino itself is returned. A
         // collinear neighbour in destino's direction (angle 0) overrides mejor_ccw, while one in
         // the opposite direction (180) is ignored. An empty list gives null.
         Punto mejor_cw = null;
         Punto mejor_ccw = null;
         Punto aux = null;
         double ang = 360.0;
         double det = 0;
         setTipoAdyacente(tipo);
	       if(adyacentes.size()>0){
             boolean destino_encontrado = false;
             for( int i=0; i<adyacentes.size() && !destino_encontrado; i++){
                 aux = (Punto)adyacentes.get(i);
                     Arco arco = new Arco(destino,this, aux);
                     anim.insertarCompass(arco,"Arc evaluation");
                     det = Det(this, destino, aux);
                     
                     if(det<0){
                         // For two neighbours on the same side, Det(this, mejor_ccw, aux) > 0 puts
                         // aux between the current best and the destino direction (for turns under
                         // 180 degrees), so it deviates less and replaces the best; the cw test
                         // below mirrors this with < 0.
                         if( mejor_ccw == null || Det(this, mejor_ccw, aux)> 0 ){
                           mejor_ccw = aux;
                           Arco arcodib = new Arco(destino,this, aux);
                           anim.insertarCompass(arcodib,"Found lower angle to the left");
                         }
                     }
                     
                     else 
                     if(det>0){
                       if( mejor_cw == null || Det(this, mejor_cw, aux) < 0 ){
                         mejor_cw = aux;
                         Arco arcodib = new Arco(aux,this, destino);
                         anim.insertarCompass(arcodib,"Found lower angle to the right");
                       }
                     }
                     else if(destino.equals(aux)){
                         mejor_cw = aux;
                         mejor_ccw = aux;
                         Arco arcodib = new Arco(destino,this, aux);
                         anim.insertarCompass(arcodib,"Target found");
                         destino_encontrado = true;
                     }
                     else{
                        ang = angulo(destino,this,aux);
                        
                        if(ang == 0){
                          mejor_ccw = aux;
                          Arco arcodib = new Arco(destino,this, aux);
                          anim.insertarCompass(arcodib,"Found lower angle to the left ");
                        }
                     }
             }
             // With candidates on both sides, each one's unsigned angle from the destino direction
             // is compared; angulo returns the raw value here because each candidate lies on the
             // side where its Det is at most 0. The smaller angle wins and a tie goes to mejor_cw.
             // Example: 20 degrees on one side and 35 on the other picks the 20.
             if(destino_encontrado) return destino;
             else if(mejor_cw == null) return mejor_ccw;
             else if(mejor_ccw == null) return mejor_cw;
             else{
                double angI = angulo(destino, this, mejor_ccw);
                double angD = angulo(mejor_cw, this, destino);
                if (angI < angD) return mejor_ccw;
                else return mejor_cw;
             }
          }
         return mejor_cw;
    }
    
       public Punto nextRCompass(int tipo, Punto destino, Lista_Animacion anim, boolean distancia ){
         // Same side split and best-per-side choice as nextCompass; only the final choice between
         // the two sides differs.
         Punto mejor_cw = null;
         Punto mejor_ccw = null;
         Punto aux = null;
         double ang = 360.0;
         double det = 0;
         setTipoAdyacente(tipo);
	       if(adyacentes.size()>0){
             boolean destino_encontrado = false;
              
             for( int i=0; i<adyacentes.size() && !destino_encontrado; i++){
                 aux = (Punto)adyacentes.get(i);
                     Arco arco = new Arco(destino,this, aux);
                     anim.insertarCompass(arco,"Arc evaluation");
                     det = Det(this, destino, aux);
                     
                     if(det<0){
                         if( mejor_ccw == null || Det(this, mejor_ccw, aux)> 0 ){
                           mejor_ccw = aux;
                           Arco arcodib = new Arco(destino,this, aux);
                           anim.insertarCompass(arcodib,"Lower angle found to the left");
                         }
                     }
                     
                     else 
                     if(det>0){
                       if( mejor_cw == null || Det(this, mejor_cw, aux) < 0 ){
                         mejor_cw = aux;
                         Arco arcodib = new Arco(destino,this, aux);
                         anim.insertarCompass(arcodib,"Lower angle found to the right");
                       }
                     }
                     else if(destino.equals(aux)){
                         mejor_cw = aux;
                         mejor_ccw = aux;
                         Arco arcodib = new Arco(destino,this, aux);
                         anim.insertarCompass(arcodib,"Target found");
                         destino_encontrado = true;
                     }
                     else{
                        ang = angulo(destino,this,aux);
                        
                        if(ang == 0){
                          mejor_ccw = aux;
                          Arco arcodib = new Arco(destino,this, aux);
                          anim.insertarCompass(arcodib,"Found lower angle to the left");
                        }
                     }
             }
             if(destino_encontrado) return destino;
             else if(mejor_cw == null) return mejor_ccw;
             else if(mejor_ccw == null) return mejor_cw;
             else{
                 // With distancia true the candidate nearer destino wins, and a tie goes to
                 // mejor_ccw. Otherwise Math.random picks either side with equal chance, so
                 // repeated runs can route differently.
                 if(distancia){
                     if( ( mejor_cw.distance(destino) < mejor_ccw.distance(destino) ) )
                         return mejor_cw;
                     else
                         return mejor_ccw;
                 }
                 else
                 if(Math.random()<0.5) return mejor_cw;
                 else
                  return mejor_ccw;
             }
          }
         return mejor_cw;
    }
    
    public Punto nextFace2(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         // Picks the neighbour whose Arco angle from anterior around this point is smallest, then
         // tests whether the edge to it crosses the segment origen–destino. If it does, this point
         // is returned instead of the neighbour. The list must be non-empty, since mejor goes to
         // Det without a null check.
         Punto nmd = null;
         double ang = 0;
         Punto mejor = null;
         double mejorAng = 370;
         Punto ptoCorte = new Punto(0,0);

         setTipoAdyacente( tipo );
         ArrayList adyRH = new ArrayList();
         Arco arco = null;
         adyRH = (ArrayList)adyacentes.clone();
         Linea l = new Linea(origen,destino);
         mejorAng = 370;
         setTipoAdyacente( tipo );
         if ( adyRH.size() > 0 ){
             /*Buscamos el vecino con el menor angulo anti-horario*/
             for ( int i = 0;  i < adyRH.size();  i++ ){
                  nmd = (Punto) (adyRH.get(i));
                  if(!nmd.equals(anterior))
                     arco = new Arco(nmd,this, anterior);
                  else
                     arco = new Arco(nmd,this);
                  ang = arco.getAngulo();
                  // The mejor == null test makes the first neighbour the initial choice; a later
                  // one replaces it only with a strictly smaller angle, so ties keep the earlier
                  // neighbour.
                  if( ( mejor == null) || (ang < mejorAng) ){
                      mejor = nmd;
                      mejorAng = ang;
                  }
            }
         }
         double sig1 = Det(origen,destino,this);
         double sig2 = Det(origen, destino, mejor);
         // Strictly opposite Det signs put this point and mejor on different sides of the line
         // origen–destino; a zero on either side, meaning a point on the line, skips the crossing
         // test.
         if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
            double vx = mejor.x - this.x;
            double vy = mejor.y - this.y;
            double wx = destino.x - origen.x;
            double wy = destino.y - origen.y;
            // A zero vertical component is replaced by 1 so that the ratios vx/vy and wx/wy stay
            // finite.
            if(vy==0) vy=1;
            if(wy==0) wy=1;
            // Solves this.x + (y - this.y)·vx/vy = origen.x + (y - origen.y)·wx/wy for y, the
            // height at which both lines share an x. Example: this (0,0), mejor (2,2), origen
            // (0,2), destino (2,0): vx/vy = 1, wx/wy = -1, y = (0 + 0 - 2·(-1)) / (1 - (-1)) = 1,
            // then x = 1.
            double corteY = ( (origen.x - this.x)+this.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) );
            double corteX = ((corteY-this.y)*vx/vy)+this.x;
            ptoCorte = new Punto(corteX,corteY);
            // Both strict tests together keep a crossing nearer origen than destino is and nearer
            // destino than origen is, which excludes points beyond either end and the two ends
            // themselves.
            if( origen.distance(ptoCorte)<origen.distance(destino))
               if(destino.distance(ptoCorte)<destino.distance(origen))
                   mejor = this;
         }
		
         return mejor;
    }
    
     public Punto corteFace2(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         // Same choice and crossing test as nextFace2, but a crossing inside the segment is
         // returned as the crossing point itself, a new Punto with empty lists, rather than this
         // point.
         Punto nmd=null;
         double ang=0;
         Punto mejor=null;
         double mejorAng=370;
         Punto ptoCorte = new Punto(0,0);

         setTipoAdyacente( tipo );
         ArrayList adyRH = new ArrayList();
         Arco arco=null;
         adyRH = (ArrayList)adyacentes.clone();
         Linea l = new Linea(origen,destino);
         // Queues the line origen–destino before any choice is made, so the animation shows it
         // even when no crossing follows.
         anim.insertarFace2(l,"Verifying Right-hand rule");
                 mejorAng=370;
         setTipoAdyacente( tipo );
         if ( adyRH.size()>0 ){
             /*Buscamos el vecino con el menor angulo anti-horario*/
             for ( int i=0;  i<adyRH.size();  i++ ){
                  nmd = (Punto) (adyRH.get(i));
                  if(!nmd.equals(anterior))
                     arco = new Arco(nmd,this, anterior);
                  else
                     arco = new Arco(nmd,this);
                  
                  ang = arco.getAngulo();
                  if( ( mejor==null) || (ang<mejorAng) ){
                      mejor=nmd;
                      mejorAng = ang;
                  }
            }
         }
         double sig1 = Det(origen,destino,this);
         double sig2 = Det(origen, destino, mejor);
         if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
            double vx = mejor.x - this.x;
            double vy = mejor.y - this.y;
            double wx = destino.x - origen.x;
            double wy = destino.y - origen.y;
            if(vy==0) vy=1;
            if(wy==0) wy=1;
            double corteY = ( (origen.x - this.x)+this.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) );
            double corteX = ((corteY-this.y)*vx/vy)+this.x;
            ptoCorte = new Punto(corteX,corteY);
            if( origen.distance(ptoCorte)<origen.distance(destino))
               if(destino.distance(ptoCorte)<destino.distance(origen))
                   mejor = ptoCorte;
         }
		
         return mejor;
    }

    
    public Punto nuevoOrigenFace2(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         // Only the smallest-angle choice of nextFace2, with no crossing test; an empty list gives
         // null.
         Punto nmd = null;
         double ang = 0;
         Punto mejor = null;
         double mejorAng = 370;
         Punto ptoCorte = new Punto(0,0);

         setTipoAdyacente( tipo );
         ArrayList adyRH = new ArrayList();
         Arco arco = null;
         adyRH = (ArrayList)adyacentes.clone();
         Linea l = new Linea(origen,destino);
                 mejorAng = 370;
         setTipoAdyacente( tipo );
         if ( adyRH.size() >0 ){
             /*Buscamos el vecino con el menor angulo anti-horario*/
             for ( int i = 0;  i < adyRH.size();  i++ ){
                  nmd = (Punto) (adyRH.get(i));
                  if(!nmd.equals(anterior))
                     arco = new Arco(nmd,this, anterior);
                  else
                     arco = new Arco(nmd,this);

                  ang = arco.getAngulo();
                  if( ( mejor == null ) || (ang < mejorAng) ){
                      mejor = nmd;
                      mejorAng = ang;
                  }
            }
            return mejor;
         }
         else
         return mejor;
    }

    private boolean estaEnLista(Punto p, ArrayList lista){
        // Membership by exact coordinates through equals(Punto); entries must be Punto or the cast
        // throws ClassCastException.
        Punto aux;
        for(int i=0; i<lista.size(); i++){
            aux = (Punto)lista.get(i);
            if( p.equals(aux) ) return true;
        }
        return false;
    }


    public Punto nextVoro(Linea l, Hashtable edgeDB, Punto destino){
        // Always reads the DEL list. For each neighbour it builds a WEdge with this point, looks
        // up the stored WEdge in edgeDB and asks it for the Linea of that pair; a neighbour
        // qualifies when l crosses that Linea. The first loop finds the first qualifying
        // neighbour, and the second keeps any later one strictly closer to destino. Returns null
        // when none qualifies or the list is empty.
        Punto nv = null;
        int i=0;
        boolean seCortan = false;
        double dist=0;

        setTipoAdyacente(DEL);

        if( adyacentes.size()>0 ){
            // This loop has no null check on the lookup, so every neighbour it reaches up to the
            // first crossing must have an entry in edgeDB; the second loop skips neighbours
            // without one.
            while( !seCortan && i<adyacentes.size() ){
               Punto anv = (Punto)adyacentes.get(i);
               // dist is overwritten for each neighbour visited, but the loop stops right after a
               // crossing, so it ends holding nv's distance. If nothing crosses, i reaches the end
               // and the second loop does not run.
               dist = (double)anv.distance(destino);
               WEdge work = new WEdge(this, anv );
               WEdge corr = (WEdge)edgeDB.get( work );
               Linea lv = corr.getLinea(work);
                 if(l.seCortan(lv)){
                    nv = anv;
                    seCortan = true;
                 }
                 i++;
            }
            while(i < adyacentes.size()){
                 Punto anv = (Punto)adyacentes.get(i);
                 double ndist = (double)anv.distance(destino);
                 WEdge work = new WEdge(this, anv );
                 WEdge corr = (WEdge)edgeDB.get( work );
                 if(corr != null){
                 Linea lv = corr.getLinea(work);
                 if(l.seCortan(lv)){
                    if( ndist < dist ) {
                       nv = anv;
                       dist = ndist;
                    }
                 }
                 }
                 i++;
            }
            return nv;
        }
        else
          return nv;

    }
     
    public Punto nextRightHand(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         // First strikes, from a clone of list tipo, every neighbour whose edge from this point
         // crosses the closed segment origen–destino. Among the neighbours left it then picks, as
         // nextFace2 does, the one with the smallest Arco angle from anterior. Returns null when
         // the list is empty or every neighbour was struck.
         Punto nmd=null;
         double ang=0;
         Punto mejor=null;
         double mejorAng=370;
         Punto ptoCorte = new Punto(0,0);
         setTipoAdyacente( tipo );
         ArrayList adyRH = new ArrayList();
         Arco arco=null;
         adyRH = (ArrayList)adyacentes.clone();
         Linea l = new Linea(origen,destino);
         anim.insertarFace2(l,"Verifying Right-hand rule");
         boolean cambio = false;
         boolean fin = false;
         
         while( !fin ){
                        cambio = false;
                        // A removal sets cambio, which stops this for loop, and the while loop
                        // rescans from index 0, so the index shift after remove skips no entry.
                        // Each pass removes one entry or ends the loop, giving at most size + 1
                        // passes.
                        for(int k=0; !cambio && k<adyRH.size(); k++){
                                nmd = (Punto)adyRH.get(k);
                                double sig1 = Det(origen,destino,this);
                                double sig2 = Det(origen, destino, nmd);
                                if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
                                        double vx = nmd.x - this.x;
                                        double vy = nmd.y - this.y;
                                        double wx = destino.x - origen.x;
                                        double wy = destino.y - origen.y;
                                        // A horizontal edge or segment gives the crossing's y
                                        // directly; the signs above keep both from being so.
                                        double corteY = vy==0 ? this.y : wy==0 ? origen.y : ( (origen.x - this.x)+this.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) );
                                        double corteX = vy==0 ? origen.x+(corteY-origen.y)*wx/wy : ((corteY-this.y)*vx/vy)+this.x;
                                        ptoCorte = new Punto(corteX,corteY);
                                        // Unlike nextFace2 these tests use <=, so a crossing
                                        // exactly at origen or destino also strikes the edge.
                                        if( origen.distance(ptoCorte)<=origen.distance(destino) &&
                                            destino.distance(ptoCorte)<=destino.distance(origen) )
                                        {
                                                adyRH.remove(k);
                                                cambio = true;
                                        }
                                }
                        }
                        if(!cambio) fin = true;
         }
         mejorAng=370;
         setTipoAdyacente( tipo );
         if ( adyRH.size()>0 ){
             /*Buscamos el vecino con el menor angulo anti-horario*/
             for ( int i=0;  i<adyRH.size();  i++ ){
                  nmd = (Punto) (adyRH.get(i));
                  if(!nmd.equals(anterior))
                     arco = new Arco(nmd,this, anterior);
                  else
                     arco = new Arco(nmd,this);

                  ang = arco.getAngulo();
                  if( ( mejor==null) || (ang<mejorAng) ){
                      mejor=nmd;
                      mejorAng = ang;
                  }
            }
            return mejor;
         }
         else
         return mejor;
    }

    // Determinante de los puntos a, b y z: su signo indica de qué lado
    // de la recta ab se encuentra z; si dos puntos dan el mismo signo
    // están del mismo lado, en otro caso, están en lados contrarios.
    public double Det( Punto a, Punto b, Punto z )
    {
       // This is the cross product (b - a) × (z - a), twice the signed area of triangle a, b, z.
       // Example: a (0,0), b (1,0): z (0,1) gives 1, z (0,-1) gives -1 and z (2,0), on the line,
       // gives 0. In screen coordinates, where y grows downward, a positive value looks clockwise.
       return
        ( (b.getX())*(z.getY()) + (z.getX())*(a.getY()) + (a.getX())*(b.getY()) -
          ((b.getX())*(a.getY()) + (z.getX())*(b.getY()) + (a.getX())*(z.getY())) );
    }
    
    public double angulo(Punto t, Punto s, Punto w){
        // Takes the unsigned angle at s between the rays to t and w from the dot product, 0 to 180
        // degrees, then widens it to 0 to 360 by w's side: kept as is when Det(s, t, w) is at most
        // 0, otherwise 360 minus it. Example: s (0,0), t (1,0): w (0,-1) gives 90 and w (0,1)
        // gives 270. If s coincides with t or w the ratio is 0/0 and the result is NaN.
        Punto v1 = new Punto(t.getX()-s.getX(),t.getY()-s.getY());
        Punto v2 = new Punto(w.getX()-s.getX(),w.getY()-s.getY());
        
        // Obtenemos producto escalar
        double pEscalar = (v1.getX()*v2.getX()) + (v1.getY()*v2.getY());
        
        // Calculamos los módulos de los vectores v1 y v2
        double m1 = s.distance(t);
        double m2 = s.distance(w);
        
        // Calculo de ángulo
        double ang = (360*Math.acos(pEscalar/(m1*m2)))/(2*Math.PI);
        
        // Calculamos determinante
        double d=Det(s,t,w);
        if( d<=0 ) return ang; // el ángulo es < 180
        else return 360-ang;
    }
    
    /* Calculamos el sector de la esfera donde se localiza q */
    public int calcularSector(Punto q, int nsectores){
        // Classifies q by its direction from this point. For 6, 8, 12, 16 and 24 sectors it tests
        // q against unit rays at multiples of 360/n degrees, and the wedge from k·360/n up to
        // (k+1)·360/n, counter-clockwise in standard axes, gets number n - 1 - k. Any other n
        // gives 0, and so does q at this very position for the Det-based counts.
        double dx = q.getX() - this.getX();
        double dy = q.getY() - this.getY();
        
        int s=0;
        
        // Quadrants with the same numbering as the Det cases: dx > 0 and dy >= 0 gives 3, dx <= 0
        // and dy >= 0 gives 2, dx <= 0 and dy < 0 gives 1, dx > 0 and dy < 0 gives 0. A q at this
        // point's own position falls in 2 here.
        if( nsectores == 4 ){
            if(dx>0){
                if(dy>=0) s = 3;
                else s = 0;
            }
            else{
                if(dy>=0) s = 2;
                else s = 1;
            }
        } // if(nsectores == 4)
        else if( nsectores == 6 ){ /* Sistema de referencia: centro (0,0) */
            // Moving q relative to this point lets each boundary be a unit ray from O. Example: dx
            // 1, dy 1 (45 degrees): Det(O, r0, qp) = 1 >= 0 and Det(O, r60, qp) = 0.5 - 0.866 < 0,
            // so s is 5. The lower test is >= 0 and the upper < 0, so a q exactly on a ray belongs
            // to the wedge starting at it.
            Punto O = new Punto(0,0);
            Punto qp = new Punto(dx,dy);
	    /* Limites de cada sector para Det() */
            Punto r0 = new Punto(1,0);
            Punto r60 = new Punto(Math.cos(Math.PI/3),Math.sin(Math.PI/3));
            Punto r120 = new Punto(Math.cos(2*Math.PI/3),Math.sin(2*Math.PI/3));
            Punto r180 = new Punto(-1,0);
            Punto r240 = new Punto(Math.cos(4*Math.PI/3),Math.sin(4*Math.PI/3));
            Punto r300 = new Punto(Math.cos(5*Math.PI/3),Math.sin(5*Math.PI/3));
	    /* Sectores */
	    if( (Det(O,r0,qp)>=0 && Det(O,r60,qp)<0) ) s = 5;
	    else if( (Det(O,r60,qp)>=0 && Det(O,r120,qp)<0) ) s = 4;
	    else if( (Det(O,r120,qp)>=0 && Det(O,r180,qp)<0) ) s = 3;
	    else if( (Det(O,r180,qp)>=0 && Det(O,r240,qp)<0) ) s = 2;
	    else if( (Det(O,r240,qp)>=0 && Det(O,r300,qp)<0) ) s = 1;
	    else if( (Det(O,r300,qp)>=0 && Det(O,r0,qp)<0) ) s = 0;
        }
        else if( nsectores == 8 ){
            Punto O = new Punto(0,0);
            Punto qp = new Punto(dx,dy);
            Punto r0 = new Punto(1,0);
            Punto r45 = new Punto(Math.cos(Math.PI/4),Math.sin(Math.PI/4));
            Punto r90 = new Punto(Math.cos(Math.PI/2),Math.sin(Math.PI/2));
            Punto r135 = new Punto(Math.cos(3*Math.PI/4),Math.sin(3*Math.PI/4));
            Punto r180 = new Punto(Math.cos(Math.PI),Math.sin(Math.PI));
            Punto r225 = new Punto(Math.cos(5*Math.PI/4),Math.sin(5*Math.PI/4));
            Punto r270 = new Punto(Math.cos(3*Math.PI/2),Math.sin(3*Math.PI/2));
            Punto r315 = new Punto(Math.cos(7*Math.PI/4),Math.sin(7*Math.PI/4));
            
            // Wedges of 45 degrees, numbered from 7 just above the positive x axis down to 0. r90
            // and r270 come from cos and sin of pi/2 and 3pi/2, so their x parts are tiny nonzero
            // values rather than exact zeros.
            if( (Det(O,r0,qp)>=0 && Det(O,r45,qp)<0) ) s = 7;
            else if( (Det(O,r45,qp)>=0 && Det(O,r90,qp)<0) ) s = 6;
            else if( (Det(O,r90,qp)>=0 && Det(O,r135,qp)<0) ) s = 5;
            else if( (Det(O,r135,qp)>=0 && Det(O,r180,qp)<0) ) s = 4;
            else if( (Det(O,r180,qp)>=0 && Det(O,r225,qp)<0) ) s = 3;
            else if( (Det(O,r225,qp)>=0 && Det(O,r270,qp)<0) ) s = 2;
            else if( (Det(O,r270,qp)>=0 && Det(O,r315,qp)<0) ) s = 1;
            else if( (Det(O,r315,qp)>=0 && Det(O,r0,qp)<0) ) s = 0;
        }
        else if(nsectores == 12){
           Punto O = new Punto(0,0);
           Punto qp = new Punto(dx,dy);
           Punto r0 = new Punto(1,0);
           Punto r30 = new Punto(Math.cos(Math.PI/6),Math.sin(Math.PI/6));
           Punto r60 = new Punto(Math.cos(Math.PI/3),Math.sin(Math.PI/3));
           Punto r90 = new Punto(Math.cos(Math.PI/2),Math.sin(Math.PI/2));
           Punto r120 = new Punto(Math.cos(2*Math.PI/3),Math.sin(2*Math.PI/3));
           Punto r150 = new Punto(Math.cos(5*Math.PI/6),Math.sin(5*Math.PI/6));
           Punto r180 = new Punto(-1,0);
           Punto r210 = new Punto(Math.cos(7*Math.PI/6),Math.sin(7*Math.PI/6));
           Punto r240 = new Punto(Math.cos(4*Math.PI/3),Math.sin(4*Math.PI/3));
           Punto r270 = new Punto(Math.cos(3*Math.PI/2),Math.sin(3*Math.PI/2));
           Punto r300 = new Punto(Math.cos(5*Math.PI/3),Math.sin(5*Math.PI/3));
           Punto r330 = new Punto(Math.cos(11*Math.PI/6),Math.sin(11*Math.PI/6));
           
           // Wedges of 30 degrees numbered 11 down to 0, with the same >= and < convention at each
           // boundary ray.
           if( (Det(O,r0,qp)>=0 && Det(O,r30,qp)<0) ) s = 11;
           else if( (Det(O,r30,qp)>=0 && Det(O,r60,qp)<0) ) s = 10;
           else if( (Det(O,r60,qp)>=0 && Det(O,r90,qp)<0) ) s = 9;
           else if( (Det(O,r90,qp)>=0 && Det(O,r120,qp)<0) ) s = 8;
           else if( (Det(O,r120,qp)>=0 && Det(O,r150,qp)<0) ) s = 7;
           else if( (Det(O,r150,qp)>=0 && Det(O,r180,qp)<0) ) s = 6;
           else if( (Det(O,r180,qp)>=0 && Det(O,r210,qp)<0) ) s = 5;
           else if( (Det(O,r210,qp)>=0 && Det(O,r240,qp)<0) ) s = 4;
           else if( (Det(O,r240,qp)>=0 && Det(O,r270,qp)<0) ) s = 3;
           else if( (Det(O,r270,qp)>=0 && Det(O,r300,qp)<0) ) s = 2;
           else if( (Det(O,r300,qp)>=0 && Det(O,r330,qp)<0) ) s = 1;
           else if( (Det(O,r330,qp)>=0 && Det(O,r0,qp)<0) ) s = 0;
         
        } // else if(nsectores == 12)
        else if( nsectores == 16){
           Punto O = new Punto(0,0);
           Punto qp = new Punto(dx,dy);
           Punto r0 = new Punto(1,0);
           // Boundaries step by 22.5 degrees; r22, r67 and similar names drop the half degree,
           // while the rays themselves lie at 22.5, 67.5 and so on.
           Punto r22 = new Punto(Math.cos(2*Math.PI/16),Math.sin(2*Math.PI/16));
           Punto r45 = new Punto(Math.cos(Math.PI/4),Math.sin(Math.PI/4));
           Punto r67 = new Punto(Math.cos(6*Math.PI/16),Math.sin(6*Math.PI/16));
           Punto r90 = new Punto(Math.cos(Math.PI/2),Math.sin(Math.PI/2));
           Punto r112 = new Punto(Math.cos(10*Math.PI/16),Math.sin(10*Math.PI/16));
           Punto r135 = new Punto(Math.cos(3*Math.PI/4),Math.sin(3*Math.PI/4));
           Punto r157 = new Punto(Math.cos(14*Math.PI/16),Math.sin(14*Math.PI/16));
           Punto r180 = new Punto(Math.cos(Math.PI),Math.sin(Math.PI));
           Punto r202 = new Punto(Math.cos(18*Math.PI/16),Math.sin(18*Math.PI/16));
           Punto r225 = new Punto(Math.cos(5*Math.PI/4),Math.sin(5*Math.PI/4));
           Punto r247 = new Punto(Math.cos(22*Math.PI/16),Math.sin(22*Math.PI/16));
           Punto r270 = new Punto(Math.cos(3*Math.PI/2),Math.sin(3*Math.PI/2));
           Punto r292 = new Punto(Math.cos(26*Math.PI/16),Math.sin(26*Math.PI/16));
           Punto r315 = new Punto(Math.cos(7*Math.PI/4),Math.sin(7*Math.PI/4));
           Punto r337 = new Punto(Math.cos(30*Math.PI/16),Math.sin(30*Math.PI/16));
           
	   if( (Det(O,r0,qp)>=0 && Det(O,r22,qp)<0) ) s = 15;
	   else if( (Det(O,r22,qp)>=0 && Det(O,r45,qp)<0) ) s = 14;
	   else if( (Det(O,r45,qp)>=0 && Det(O,r67,qp)<0) ) s = 13;
	   else if( (Det(O,r67,qp)>=0 && Det(O,r90,qp)<0) ) s = 12;
	   else if( (Det(O,r90,qp)>=0 && Det(O,r112,qp)<0) ) s = 11;
	   else if( (Det(O,r112,qp)>=0 && Det(O,r135,qp)<0) ) s = 10;
	   else if( (Det(O,r135,qp)>=0 && Det(O,r157,qp)<0) ) s = 9;
	   else if( (Det(O,r157,qp)>=0 && Det(O,r180,qp)<0) ) s = 8;
	   else if( (Det(O,r180,qp)>=0 && Det(O,r202,qp)<0) ) s = 7;
	   else if( (Det(O,r202,qp)>=0 && Det(O,r225,qp)<0) ) s = 6;
	   else if( (Det(O,r225,qp)>=0 && Det(O,r247,qp)<0) ) s = 5;
	   else if( (Det(O,r247,qp)>=0 && Det(O,r270,qp)<0) ) s = 4;
	   else if( (Det(O,r270,qp)>=0 && Det(O,r292,qp)<0) ) s = 3;
	   else if( (Det(O,r292,qp)>=0 && Det(O,r315,qp)<0) ) s = 2;
	   else if( (Det(O,r315,qp)>=0 && Det(O,r337,qp)<0) ) s = 1;
	   else if( (Det(O,r337,qp)>=0 && Det(O,r0,qp)<0) ) s = 0;

        }// else if( nsectores == 16)
        else if( nsectores == 24){
           Punto O = new Punto(0,0);
           Punto qp = new Punto(dx,dy);

           Punto r0 = new Punto(1,0);
           Punto r15 = new Punto(Math.cos(Math.PI/12),Math.sin(Math.PI/12));
           Punto r30 = new Punto(Math.cos(Math.PI/6),Math.sin(Math.PI/6));
           Punto r45 = new Punto(Math.cos(Math.PI/4),Math.sin(Math.PI/4));
           Punto r60 = new Punto(Math.cos(Math.PI/3),Math.sin(Math.PI/3));
           Punto r75 = new Punto(Math.cos(5*Math.PI/12),Math.sin(5*Math.PI/12));
           Punto r90 = new Punto(Math.cos(Math.PI/2),Math.sin(Math.PI/2));
           Punto r105 = new Punto(Math.cos(7*Math.PI/12),Math.sin(7*Math.PI/12));
           Punto r120 = new Punto(Math.cos(2*Math.PI/3),Math.sin(2*Math.PI/3));
           Punto r135 = new Punto(Math.cos(3*Math.PI/4),Math.sin(3*Math.PI/4));
           Punto r150 = new Punto(Math.cos(5*Math.PI/6),Math.sin(5*Math.PI/6));
           Punto r165 = new Punto(Math.cos(11*Math.PI/12),Math.sin(11*Math.PI/12));
           Punto r180 = new Punto(-1,0);
           Punto r195 = new Punto(Math.cos(13*Math.PI/12),Math.sin(13*Math.PI/12));
           Punto r210 = new Punto(Math.cos(7*Math.PI/6),Math.sin(7*Math.PI/6));
           Punto r225 = new Punto(Math.cos(15*Math.PI/12),Math.sin(15*Math.PI/12));
           Punto r240 = new Punto(Math.cos(4*Math.PI/3),Math.sin(4*Math.PI/3));
           Punto r255 = new Punto(Math.cos(17*Math.PI/12),Math.sin(17*Math.PI/12));
           Punto r270 = new Punto(Math.cos(3*Math.PI/2),Math.sin(3*Math.PI/2));
           Punto r285 = new Punto(Math.cos(19*Math.PI/12),Math.sin(19*Math.PI/12));
           Punto r300 = new Punto(Math.cos(5*Math.PI/3),Math.sin(5*Math.PI/3));
           Punto r315 = new Punto(Math.cos(7*Math.PI/4),Math.sin(7*Math.PI/4));
           Punto r330 = new Punto(Math.cos(11*Math.PI/6),Math.sin(11*Math.PI/6));
           Punto r345 = new Punto(Math.cos(23*Math.PI/12),Math.sin(23*Math.PI/12));

           // Wedges of 15 degrees, numbered from 23 just above the positive x axis down to 0 just
           // below it.
           if( (Det(O,r0,qp)>=0 && Det(O,r15,qp)<0) ) s = 23;
           else if( (Det(O,r15,qp)>=0 && Det(O,r30,qp)<0) ) s = 22;
           else if( (Det(O,r30,qp)>=0 && Det(O,r45,qp)<0) ) s = 21;
           else if( (Det(O,r45,qp)>=0 && Det(O,r60,qp)<0) ) s = 20;
           else if( (Det(O,r60,qp)>=0 && Det(O,r75,qp)<0) ) s = 19;
           else if( (Det(O,r75,qp)>=0 && Det(O,r90,qp)<0) ) s = 18;
           else if( (Det(O,r90,qp)>=0 && Det(O,r105,qp)<0) ) s = 17;
           else if( (Det(O,r105,qp)>=0 && Det(O,r120,qp)<0) ) s = 16;
           else if( (Det(O,r120,qp)>=0 && Det(O,r135,qp)<0) ) s = 15;
           else if( (Det(O,r135,qp)>=0 && Det(O,r150,qp)<0) ) s = 14;
           else if( (Det(O,r150,qp)>=0 && Det(O,r165,qp)<0) ) s = 13;
           else if( (Det(O,r165,qp)>=0 && Det(O,r180,qp)<0) ) s = 12;
           else if( (Det(O,r180,qp)>=0 && Det(O,r195,qp)<0) ) s = 11;
           else if( (Det(O,r195,qp)>=0 && Det(O,r210,qp)<0) ) s = 10;
           else if( (Det(O,r210,qp)>=0 && Det(O,r225,qp)<0) ) s = 9;
           else if( (Det(O,r225,qp)>=0 && Det(O,r240,qp)<0) ) s = 8;
           else if( (Det(O,r240,qp)>=0 && Det(O,r255,qp)<0) ) s = 7;
           else if( (Det(O,r255,qp)>=0 && Det(O,r270,qp)<0) ) s = 6;
           else if( (Det(O,r270,qp)>=0 && Det(O,r285,qp)<0) ) s = 5;
           else if( (Det(O,r285,qp)>=0 && Det(O,r300,qp)<0) ) s = 4;
           else if( (Det(O,r300,qp)>=0 && Det(O,r315,qp)<0) ) s = 3;
           else if( (Det(O,r315,qp)>=0 && Det(O,r330,qp)<0) ) s = 2;
           else if( (Det(O,r330,qp)>=0 && Det(O,r345,qp)<0) ) s = 1;
           else if( (Det(O,r345,qp)>=0 && Det(O,r0,qp)<0) ) s = 0;
        }// else if( nsectores == 24)

      return s;
    }

    // Obtenemos la proyección del punto sobre la recta que parte de "o"
    // con la orientación del sector indicado
    public Punto proyectar(Punto o, int sector, int nsectores){
            // Orthogonal projection of this point onto the line through o with direction (cos a,
            // -sin a), where a = sector·360/n degrees; an unlisted n leaves a at 0, the x
            // direction. The first rotation keeps only the component along that direction, px =
            // tx·cos a - ty·sin a, and the second puts it back on the line. Example: n 4, sector
            // 1, o (0,0), this (3,5): a = 90, px = -5, result about (0,5).
            double ang = 0.0;

            if( nsectores == 4 ){
              ang =(sector*Math.PI)/2;
            }
            else if( nsectores == 6 ){ // 6 sectores, 360/6=60
              ang = (sector*Math.PI)/3;
            } // else if(nsectores == 6)
            else if( nsectores == 8 ){
		ang= (sector*Math.PI)/4;
            }// else if(nsectores == 8)
            else if(nsectores == 12){
              ang = (sector*Math.PI)/6;
            } // else if(nsectores == 12)
            else if( nsectores == 16){
		ang = (sector*Math.PI)/8;
            }// else if( nsectores == 16)
            else if( nsectores == 24){
              ang=(sector*Math.PI)/12;
            }// else if( nsectores == 24)
      
            // Giro del punto para que se sitúe en la recta del eje x
            Punto trans = new Punto(this.getX()-o.getX(),this.getY() - o.getY());
            double cos = Math.cos(-ang);
            double sen = Math.sin(-ang);
            double px = trans.getX()*cos+trans.getY()*sen;
            Punto aux = new Punto(px,0); // Coordenada 0 en y
	    // Deshacemos la rotación
            cos=Math.cos(ang);
            sen=Math.sin(ang);
            px=aux.getX()*cos+aux.getY()*sen;
      
            // aux has y 0, so py reduces to -px·sin a; adding o back places the result on the line
            // through o.
            double py = -(aux.getX()*sen)+(aux.getY()*cos);
            return new Punto(px+o.getX(),py+o.getY());
    }
    
    public Arista corteFace1(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         // Walks a face from this point: each step moves from actual to its neighbour with the
         // smallest Arco angle from ant. Any step whose edge has its ends strictly on opposite
         // sides of line origen–destino is intersected with that line. Among crossings strictly
         // inside the segment, the edge whose crossing lies nearest destino is kept and returned
         // as a new Arista, or null if no step qualified.
         Punto nmd=null;
         double ang=0;
         Punto mejor=null;
         Arista corte=null;
         Punto actual=null;
         double mejorAng=360;
         // Starting the bar at the distance from origen to destino adds nothing beyond the segment
         // test for the first crossing; each later crossing must be nearer destino than the best
         // so far.
         double menorDistancia = origen.distance(destino);
         Punto ptoCorte = new Punto(0,0);
         ArrayList cara = new ArrayList();
         Punto ant = (Punto)anterior.clone();
         Linea l = new Linea(origen,destino);
        
        actual=this;
        mejor = null;
        boolean fin = false;
        // cara records the visited vertices as shallow clones, starting with this point; its
        // second entry is what the closing test compares against.
        cara.add((Punto)this.clone());
        while( !fin ){
              mejorAng=370;
              // Each visited point's own selection switches to tipo, and the static TIPO along
              // with it.
              actual.setTipoAdyacente( tipo );
              ArrayList adyRH = new ArrayList();
              adyRH =(ArrayList)actual.getAdyacentes( tipo );
              Arco arco=null;
              if ( adyRH.size() > 0 ){
                 /*Buscamos el vecino con el menor angulo anti-horario*/
                  for ( int i = 0;  i < adyRH.size();  i++ ){
                       nmd = (Punto) (adyRH.get(i));
                       if(!nmd.equals(ant))
                          arco = new Arco(nmd,actual, ant);
                       else
                          arco = new Arco(nmd,actual);

                       ang = arco.getAngulo();
                       // mejor is not reset between steps, but mejorAng is reset to 370, so the
                       // first neighbour of each step still replaces the previous choice whenever
                       // its angle is below 370; ties keep the earlier neighbour.
                       if( ( mejor == null ) || (ang < mejorAng) ){
                           mejor = nmd;
                           mejorAng = ang;
                       }
                  }
                  double sig1 = Det(origen,destino,actual);
                  double sig2 = Det(origen, destino, mejor);
                  if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
			double vx = mejor.x - actual.x;
			double vy = mejor.y - actual.y;
			double wx = destino.x - origen.x;
			double wy = destino.y - origen.y;
                        double corteY;
                        double corteX;
                        // Horizontal edges (vy 0) and a horizontal segment (wy 0) each get their
                        // own formula so no ratio divides by zero; with the edge's ends on
                        // opposite sides of the segment's line, both cannot be horizontal at once.
                        if(vy==0){//la recta que une actual con mejor es paralela al eje X
                            corteY = ( (origen.x-actual.x)+actual.y*vx-origen.y*wx/wy )/(vx-(wx/wy) );
                            corteX = ((corteY-actual.y)*vx)+actual.x;
                        }
                        else
                            if(wy==0){
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx )/( (vx/vy)-wx ); // corteY
                                corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                            else{
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) ); // corteY
                				corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                        ptoCorte = new Punto(corteX,corteY);
			// Strict bounds: a crossing exactly at origen or destino is not kept here, while
			// destinoFace1 and aristasFace1 use <=.
			if( origen.distance(ptoCorte)<origen.distance(destino) &&
                 destino.distance(ptoCorte)<destino.distance(origen) &&
                 ptoCorte.distance(destino) < menorDistancia ){
                        corte = new Arista(actual,mejor);
                        menorDistancia = ptoCorte.distance(destino);
                        anim.insertarFace1(new Punto(corteX,corteY), "");
                    }
		}
              }
              else fin = true;
              ant = actual;
              actual = mejor;
              // The walk ends on a step that does not move or that lands on destino, and records
              // that last vertex. Otherwise it stops without adding when, back at this point, the
              // next step would repeat the first edge, which closes the face.
              if(     (!ant.equals(actual))        && !(actual.equals(destino))     ){
                    if(ant.equals(this)&&cara.size()>1&&actual.equals((Punto)cara.get(1)))
                       fin = true;
                    else cara.add((Punto)actual.clone());
                   
              }
              else{
                  fin = true;
                  cara.add((Punto)actual.clone());
              }

        }
        return corte;
    }
    
    public Punto puntoCorteFace1(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         // Same walk, tests and stopping rules as corteFace1, but keeps the nearest crossing
         // itself as a new Punto instead of the edge and queues no animation; null when no step
         // qualified.
         Punto nmd=null;
         double ang=0;
         Punto mejor=null;
         Punto corte=null;
         Punto actual=null;
         double mejorAng=360;
         double menorDistancia = origen.distance(destino);
         Punto ptoCorte = new Punto(0,0);
         ArrayList cara = new ArrayList();
         Punto ant = (Punto)anterior.clone();
         Linea l = new Linea(origen,destino);
        
        actual=this;
        mejor = null;
        boolean fin = false;
        cara.add((Punto)this.clone());
        while( !fin ){
              mejorAng=370;
              actual.setTipoAdyacente( tipo );
              ArrayList adyRH = new ArrayList();
              adyRH =(ArrayList)actual.getAdyacentes( tipo );
              Arco arco=null;
              if ( adyRH.size() > 0 ){
                 /*Buscamos el vecino con el menor angulo anti-horario*/
                  for ( int i = 0;  i < adyRH.size();  i++ ){
                       nmd = (Punto) (adyRH.get(i));
                       if(!nmd.equals(ant))
                          arco = new Arco(nmd,actual, ant);
                       else
                          arco = new Arco(nmd,actual);

                       ang = arco.getAngulo();
                       if( ( mejor == null ) || (ang < mejorAng) ){
                           mejor = nmd;
                           mejorAng = ang;
                       }
                  }
                  double sig1 = Det(origen,destino,actual);
                  double sig2 = Det(origen, destino, mejor);
                  if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
			double vx = mejor.x - actual.x;
			double vy = mejor.y - actual.y;
			double wx = destino.x - origen.x;
			double wy = destino.y - origen.y;
                        double corteY;
                        double corteX;
                        if(vy==0){//la recta que une actual con mejor es paralela al eje X
                            corteY = ( (origen.x-actual.x)+actual.y*vx-origen.y*wx/wy )/(vx-(wx/wy) );
                            corteX = ((corteY-actual.y)*vx)+actual.x;
                        }
                        else
                            if(wy==0){
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx )/( (vx/vy)-wx ); // corteY
                                corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                            else{
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) ); // corteY
                				corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                        ptoCorte = new Punto(corteX,corteY);
			if( origen.distance(ptoCorte)<origen.distance(destino) &&
                 destino.distance(ptoCorte)<destino.distance(origen) &&
                 ptoCorte.distance(destino) < menorDistancia ){
                        menorDistancia = ptoCorte.distance(destino);
                        corte = new Punto(corteX,corteY);
                    }
		}
              }
              else fin = true;
              ant = actual;
              actual = mejor;
              if(     (!ant.equals(actual))        && !(actual.equals(destino))     ){
                    if(ant.equals(this)&&cara.size()>1&&actual.equals((Punto)cara.get(1)))
                       fin = true;
                    else cara.add((Punto)actual.clone());
                   
              }
              else{
                  fin = true;
                  cara.add((Punto)actual.clone());
              }

        }
        return corte;
    }
    
    public boolean destinoFace1(int tipo, Punto origen, Punto anterior, Punto destino ){
         // Same walk, but only reports whether it reaches a point at destino's position. It stops
         // when the step just taken repeats cara's first edge or when it lands on destino. There
         // is no stop for a step that does not move, and every step's vertex is added to cara.
         Punto nmd=null;
         double ang=0;
         Punto mejor=null;
         Arista corte=null;
         Punto actual=null;
         double mejorAng=370;
         double menorDistancia = origen.distance(destino);
         Punto ptoCorte = new Punto(0,0);
         ArrayList cara = new ArrayList();
         Punto ant = null;
         Linea l = new Linea(origen,destino);
        
        actual=this;
        mejor = null;
        // ant starts as anterior itself rather than a clone; the walk only reads it before
        // reassigning it.
        ant = anterior;
        boolean fin = false;
        boolean res = false;
        cara.add((Punto)this.clone());
        while( !fin ){
              mejorAng=370;
              actual.setTipoAdyacente( tipo );
              ArrayList adyRH = new ArrayList();
              adyRH =(ArrayList)actual.getAdyacentes( tipo );
              Arco arco=null;
              if ( adyRH.size() > 0 ){
                 /*Buscamos el vecino con el menor angulo anti-horario*/
                  for ( int i = 0;  i < adyRH.size();  i++ ){
                       nmd = (Punto) (adyRH.get(i));
                       if(!nmd.equals(ant))
                          arco = new Arco(nmd,actual, ant);
                       else
                          arco = new Arco(nmd,actual);

                       ang = arco.getAngulo();
                       if( ( mejor == null ) || (ang < mejorAng) ){
                           mejor = nmd;
                           mejorAng = ang;
                       }
                  }
                  double sig1 = Det(origen,destino,actual);
                  double sig2 = Det(origen, destino, mejor);
                  if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
			double vx = mejor.x - actual.x;
			double vy = mejor.y - actual.y;
			double wx = destino.x - origen.x;
			double wy = destino.y - origen.y;
                        double corteY;
                        double corteX;
                        if(vy==0){//la recta que une actual con mejor es paralela al eje X
                            corteY = ( (origen.x-actual.x)+actual.y*vx-origen.y*wx/wy )/(vx-(wx/wy) );
                            corteX = ((corteY-actual.y)*vx)+actual.x;
                        }
                        else
                            if(wy==0){
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx )/( (vx/vy)-wx ); // corteY
                                corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                            else{
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) ); // corteY
                				corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                        ptoCorte = new Punto(corteX,corteY);
			if( origen.distance(ptoCorte)<=origen.distance(destino) &&
                 destino.distance(ptoCorte)<=destino.distance(origen) &&
                 ptoCorte.distance(destino) < menorDistancia ){
                        corte = new Arista(actual,mejor);
                        menorDistancia = ptoCorte.distance(destino);
                    }
		}
              }
              else fin = true;

              ant = actual;
              actual = mejor;
              // Checked before the destination test, so landing on destino during the closing step
              // still sets res to true.
              if(cara.size()>1&&ant.equals((Punto)cara.get(0))&&actual.equals((Punto)cara.get(1)))fin=true;
              if(     (actual.equals(destino))        ){
                  fin = true;
                  res = true;
                  cara.add((Punto)actual.clone());
              }
              else{
                    cara.add((Punto)actual.clone());
              }

        }
        return res;
    }
    
    /**
     * Same walk and stopping rules as corteFace1, returning cara, the shallow clones of the
     * visited vertices in walk order.
     */
    public ArrayList aristasFace1(int tipo, Punto origen, Punto anterior, Punto destino, Lista_Animacion anim){
         Punto nmd=null;
         double ang=0;
         Punto mejor=null;
         Arista corte=null;
         Punto actual=null;
         double mejorAng=370;
         double menorDistancia = origen.distance(destino);
         Punto ptoCorte = new Punto(0,0);
         ArrayList cara = new ArrayList();
         Punto ant = (Punto)anterior.clone();
         Linea l = new Linea(origen,destino);
        
        actual=this;
        mejor = null;
        // Example: this A with the walk A, B, C, A: B, C and A are added in turn; back at A the
        // next choice is B again, which equals cara's second entry, so the walk stops with cara
        // holding A, B, C, A.
        cara.add((Punto)this.clone());
        boolean fin = false;
        while( !fin ){
              mejorAng=370;
              actual.setTipoAdyacente( tipo );
              ArrayList adyRH = new ArrayList();
              adyRH =(ArrayList)actual.getAdyacentes( tipo );
              Arco arco=null;
              if ( adyRH.size() > 0 ){
                 /*Buscamos el vecino con el menor angulo anti-horario*/
                  for ( int i = 0;  i < adyRH.size();  i++ ){
                       nmd = (Punto) (adyRH.get(i));
                       if(!nmd.equals(ant))
                          arco = new Arco(nmd,actual, ant);
                       else
                          arco = new Arco(nmd,actual);

                       ang = arco.getAngulo();
                       if( ( mejor == null ) || (ang < mejorAng) ){
                           mejor = nmd;
                           mejorAng = ang;
                       }
                  }
                  double sig1 = Det(origen,destino,actual);
                  double sig2 = Det(origen, destino, mejor);
                  if( (sig1<0 && sig2>0) || (sig1>0 && sig2<0 ) ){
			double vx = mejor.x - actual.x;
			double vy = mejor.y - actual.y;
			double wx = destino.x - origen.x;
			double wy = destino.y - origen.y;
                        double corteY;
                        double corteX;
                        if(vy==0){//la recta que une actual con mejor es paralela al eje X
                            corteY = ( (origen.x-actual.x)+actual.y*vx-origen.y*wx/wy )/(vx-(wx/wy) );
                            corteX = ((corteY-actual.y)*vx)+actual.x;
                        }
                        else
                            if(wy==0){
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx )/( (vx/vy)-wx ); // corteY
                                corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                            else{
                                corteY = ( (origen.x-actual.x)+actual.y*vx/vy-origen.y*wx/wy )/( (vx/vy)-(wx/wy) ); // corteY
                				corteX = ((corteY-actual.y)*vx/vy)+actual.x;
                            }
                        ptoCorte = new Punto(corteX,corteY);
			if( origen.distance(ptoCorte)<=origen.distance(destino) &&
                 destino.distance(ptoCorte)<=destino.distance(origen) &&
                 ptoCorte.distance(destino) < menorDistancia ){
                        corte = new Arista(actual,mejor);
                        menorDistancia = ptoCorte.distance(destino);
                    }
		}
              }
              else fin = true;
              
              ant = actual;
              actual = mejor;
              // A step that does not move, or that reaches destino, adds its vertex and ends the
              // walk; the closing case ends it without adding.
              if(     (!ant.equals(actual))        && !(actual.equals(destino))     ){
                    if(ant.equals(this)&&cara.size()>1&&actual.equals((Punto)cara.get(1)))
                       fin = true;
                    else cara.add((Punto)actual.clone());
                   
              }
              else{
                  fin = true;
                  cara.add((Punto)actual.clone());
              }

        }
        return cara;
    }

    

}
