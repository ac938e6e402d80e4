/*
 * Shows a point set on a Swing panel, together with the graphs and routes that a TDel object
 * computes over it, and turns mouse input into point and edge editing. The constructor's listeners
 * act on the current tool in herramienta: selecting, inserting or dragging points, picking the
 * route origin and destination, or joining two points by hand. In dynamic mode paint redraws every
 * graph flagged in ver and its routes. In step mode paint replays one animation list up to an
 * index that siguientePaso advances and abortar resets. The shared field tipo carries the graph
 * kind last set by paint or recalcula into every route calculation, so route results depend on
 * which graph was drawn or rebuilt last.
 */
package grafos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A drawing panel that owns the TDel model and the display state: visibility flags, step indices,
 * the current tool and the selected, origin and destination points.
 */
class Canvas extends JPanel {
	/**
	 * siguientePaso acts only while this equals PASO_A_PASO, mouseDragged moves points only while
	 * it equals DINAMICA, and abortar always sets it back to DINAMICA.
	 */
	int ejecucion = DINAMICA; /** Indicates whether it is running step by step or dynamic. */
	
	/* Indicates that the graph is running step by step, paintings has to be synchronized. */
	public static int PASO_A_PASO = 1; 					
	
	/* Indicates that the graph is dynamic, paintings doesn't have to be synchronized.
	Static tasks and updating tasks must do it quick. */
	public static int DINAMICA = 2; 
	
	/**
	 * setAnimacion stores one of these two codes in tipoAnimacion: every graph-building code gives
	 * ANIM_GRAFO, and any other code gives ANIM_RUTEO.
	 */
	public static int ANIM_GRAFO = 1; 	/* Indicates that the animation is for building the graph. */		
	public static int ANIM_RUTEO = 2; /* Indicates that the animation is for putting into practice routing algorithms for the graph. */
	
	/* Animation is by default for building graphs. */
	private int tipoAnimacion = ANIM_GRAFO; 
	
	//--------------------- GRAPH CONSTANTS -----------------------

	public static final int N=41;
	/**
	 * These codes index ver and verBack and are also the values stored in animacion. They run from
	 * 0 to 40, so an array of length N (41) has one slot for each code.
	 */
	public static final int G_UNIT_DISK = 0;
	public static final int C_CONVEXO = 1;
	public static final int T_INCREMENTAL = 2;
	public static final int T_DELONE = 3;
	public static final int PAR_MAS_PROXIMO = 4;
	public static final int VECINOS = 5;
	public static final int G_DIRIGIDO = 6;
	public static final int G_GABRIEL = 7;
	public static final int G_LUNA = 8;
	public static final int R_GREEDY = 9;
	public static final int R_COMPASS = 10;
	public static final int R_RCOMPASS = 11;
	public static final int R_GRECOM = 12;
	public static final int R_VORO = 13;
	public static final int VORONOI = 14;
	public static final int G_MANUAL = 15;
	public static final int G_YAO = 16;
	public static final int G_THETA = 17;
	public static final int G_REST_DELONE = 18;
	public static final int G_HALF_SPACE = 19;
	public static final int G_THETA_LAMBDA = 20;
	public static final int R_FACE1 = 21;
	public static final int R_FACE2 = 22;
	public static final int G_MST = 23;
	public static final int G_BSKELETON = 24;
	public static final int R_GFG = 25;
	public static final int G_GREEDY_T=26;
	public static final int R_TL=27;
	public static final int R_DIJKSTRA=28;
	public static final int G_SKIP=29;
	public static final int G_ORDERER=30;
	public static final int G_SINK=31;
	public static final int G_VECINO=32;
	public static final int G_LOCAL=33;
	public static final int G_PG=34;
	public static final int G_YAOYAO=35;
	public static final int G_SIM=36;
	public static final int G_RP=37;
	public static final int G_DIRYAO=38;
	public static final int R_SPANNER1=39;
	public static final int R_SPANNER2=40;
	
	//---------------------- ANIMATION CONSTANTS -------------------------------
	/* Holds what animation is selected for painting, by default Delone. */
	private int animacion = 3; // 3=Delone
	
	/* Which graph is selected for painting. */
	boolean[] ver = new boolean[N];	
	/**
	 * Same length as ver and cleared alongside it in the constructor.
	 */
	boolean[] verBack=new boolean[N];
	
	/**
	 * paint draws the background only when this is true and abrirSR has loaded an image.
	 */
	boolean verImagen=false;
	
	/** Points out the number of the graph which is currently painted. If the current graph has changed, all routing will have
	 * to be recalculated. */
	private int grafoActual=0;
	
	/**
	 * T_INCREMENTAL is 2, the same value as SELECCIONAR, so at start a click selects the nearest
	 * point, as the comment says.
	 */
	int herramienta=T_INCREMENTAL; // By default the action of the left mouse button will be for selecting points.
	
	/**
	 * Tool codes compared against herramienta in mousePressed and mouseDragged. Any other value
	 * makes a click do nothing but repaint.
	 */
	public static int INSERTAR=1;	public static int SELECCIONAR=2;	public static int ORIGEN=3;	public static int DESTINO=4;	public static int ARISTA=5;
	
	/**
	 * Holds a Punto graph-kind code such as Punto.DEL, not one of this class's display codes.
	 * paint sets it in each graph block, so with several graphs visible it ends as the last one
	 * drawn. The mouse handlers recompute routes only while it is non-zero.
	 */
	int tipo=0; // Which kind of algorithm is being executed. (Unit Disk, Delone, Incremental...)
	/**
	 * Set to tipo when a route replay ends in pintarCamino, so the next dynamic paint still draws
	 * that graph even if its ver flag is off. Each graph block puts it back to 0 after use.
	 */
	int grafoPasos=0;
	
	//------------------------------ ANIMATION LISTS ---------------------------------------
	public Lista_Animacion animacionIncremental = new Lista_Animacion();	public int indiceIncremental = 3;
	
	public Lista_Animacion animacionDelone = new Lista_Animacion();	public int indiceDelone = 0;
	
	public Lista_Animacion animacionGabriel = new Lista_Animacion();	public int indiceGabriel = 0;
	
	public Lista_Animacion animacionLuna = new Lista_Animacion();	public int indiceLuna = 0;
	
	public Lista_Animacion animacionYao = new Lista_Animacion();	public int indiceYao = 0;
	
	public Lista_Animacion animacionTheta = new Lista_Animacion();	public int indiceTheta = 0;
	
	public Lista_Animacion animacionSkip = new Lista_Animacion();	public int indiceSkip = 0;
	
	public Lista_Animacion animacionOrdenado = new Lista_Animacion();	public int indiceOrdenado = 0;
	
	public Lista_Animacion animacionSink = new Lista_Animacion();   	public int indiceSink = 0; 
	
	public Lista_Animacion animacionVecino = new Lista_Animacion(); public int indiceVecino = 0;
	
	public Lista_Animacion animacionLocal = new Lista_Animacion();   	public int indiceLocal = 0; 
	
	public Lista_Animacion animacionPG = new Lista_Animacion();   	public int indicePG = 0; 
	
	public Lista_Animacion animacionYaoYao = new Lista_Animacion(); public int indiceYaoYao = 0;
	
	public Lista_Animacion animacionSim = new Lista_Animacion(); public int indiceSim = 0;
	
	public Lista_Animacion animacionRP = new Lista_Animacion(); public int indiceRP = 0;

	public Lista_Animacion animacionDiryao = new Lista_Animacion();   	public int indiceDiryao = 0; 
	
	public Lista_Animacion animacionUnit = new Lista_Animacion();   	public int indiceUnit = 0; 	
	
	public Lista_Animacion animacionRestDelone = new Lista_Animacion();   	public int indiceRestDelone = 0; 	
		
	public Lista_Animacion animacionHalfSpace = new Lista_Animacion();   	public int indiceHalfSpace = 0; 
	
	public Lista_Animacion animacionThetaLambda = new Lista_Animacion();   	public int indiceThetaLambda = 0; 
	
	public Lista_Animacion animacionMST = new Lista_Animacion();   	public int indiceMST = 0; 
	
	public Lista_Animacion animacionBSkeleton = new Lista_Animacion();   	public int indiceBSkeleton = 0; 	
	
	public Lista_Animacion animacionGreedyT = new Lista_Animacion();   	public int indiceGreedyT = 0; 
		
	public Lista_Animacion animacionAMano = new Lista_Animacion();   	public int indiceAMano = 0; 
	
	/**
	 * The routing lists from here on are read in pairs (drawable, message) by pintarCamino, so
	 * siguientePaso advances their indices by 2 instead of 3.
	 */
	public Lista_Animacion animacionGreedy = new Lista_Animacion();   	public int indiceGreedy = 0; 
	
	public Lista_Animacion animacionCompass = new Lista_Animacion();   	public int indiceCompass = 0; 
	
	public Lista_Animacion animacionRCompass = new Lista_Animacion();    public int indiceRCompass = 0;
	
	public Lista_Animacion animacionGreCom = new Lista_Animacion();   	public int indiceGreCom = 0; 
	
	public Lista_Animacion animacionManoD = new Lista_Animacion();	public int indiceManoD = 0; 
	
	public Lista_Animacion animacionFace1 = new Lista_Animacion();   	public int indiceFace1 = 0; 
	
	public Lista_Animacion animacionFace2 = new Lista_Animacion();   	public int indiceFace2 = 0; 	
	
	public Lista_Animacion animacionGFG = new Lista_Animacion();   	public int indiceGFG = 0; 
		
	public Lista_Animacion animacionTLR = new Lista_Animacion();   	public int indiceTLR = 0; 
	
	/**
	 * The Voronoi route list is paired with indiceVoro, not an index named after the list.
	 */
	public Lista_Animacion animacionTVoro = new Lista_Animacion();   	public int indiceVoro = 0; 
	
	/**
	 * The point that selection, dragging, eliminar and deshacer act on. paint draws it in blue.
	 */
	Punto puntoSeleccionado=null;
	/**
	 * The route endpoints. Every route calculation and route drawing in this class needs both to
	 * be non-null.
	 */
	public Punto puntoOrigen=null;
	public Punto puntoDestino=null;
	/**
	 * The replacement point created on each drag event. It takes the place of the point that was
	 * removed.
	 */
	private Punto puntoAnadido=null;
	
	/**
	 * Endpoints of a manual edge being built. A non-null v1 means the first vertex has been chosen
	 * and the next click picks the second.
	 */
	private Punto v1 = null;	private Punto v2 = null;
	
	/**
	 * Receives status messages through println and supplies the spanner choice (getGrafo), the
	 * selected path (getPathSelected), the status bar and abortar.
	 */
	Geocomp mainframe = null;
	
	/**
	 * Refreshed on every mouse move without a button pressed.
	 */
	private int mouseX=0;	private int mouseY=0;
	/**
	 * Set by mouseDragged so that mouseReleased knows a drag happened and runs one final
	 * actualiza.
	 */
	private boolean dragged=false;
	
	/**
	 * While true, the random compass route is recomputed at its next drawing, and once more when a
	 * destination is picked.
	 */
	private boolean cambioGrafo=false;
		
	/**
	 * Background image loaded by abrirSR. nuevo discards it.
	 */
	private Image imagen=null;
		
	/**
	 * Holds the points and computes and draws every graph and route. nuevo replaces it, which
	 * discards all points and results.
	 */
	private TDel tDel;

	 private Config config;

	
	/**
	 * Config is stored before TDel is built because TDel receives the same Config object. Both
	 * listeners are anonymous inner classes, so they read and change this object's fields
	 * directly.
	 */
	public Canvas(int w, int h, Geocomp frame, Config config){
		mainframe=frame;
		 this.config = config;
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		tDel = new TDel(this, config);
		
		setSize(w, h);

		//Determines which graph is on the canvas and therefore in the animation.
		for(int i=0; i<N; i++){
			// Graphs start hidden, so a fresh canvas draws only points until ver or setVer turns
			// graphs on.
			ver[i]=false;
			verBack[i]=false;
		}
				
		addMouseListener(
			new MouseAdapter() {
				
				// One press handler chooses its action from herramienta. Whatever branch runs, or
				// none, the panel is repainted at the end.
				public void mousePressed(MouseEvent e) {
					if(herramienta==SELECCIONAR){ // Select the point closest to the place where the mouse was pressed.
						// Picks the point nearest the click as the new selection, replacing the
						// old one, and prints it.
						puntoSeleccionado=tDel.puntoMasCercano(e.getX(), e.getY());
						mainframe.println("Selecci\ufffdn: "+puntoSeleccionado);
					}
					else if(herramienta==INSERTAR){ // Add a new point into the Delone triangulation.	
						// The new point goes in at the exact pixel clicked and also becomes the
						// selection. actualiza then refreshes the graphs so they include it.
						puntoSeleccionado=new Punto(e.getX(), e.getY());
						tDel.anadirPunto(puntoSeleccionado);
						tDel.actualiza();	
					}
					else if(herramienta==ORIGEN){ // Select the origin point.	
						// After the origin is set, if a destination exists and a graph kind is
						// known, every route family is recomputed on graph tipo so that later
						// drawings use the new endpoints.
						puntoOrigen=tDel.puntoMasCercano(e.getX(), e.getY());
						mainframe.println("Origen: "+puntoOrigen);
						if(puntoOrigen!=null && puntoDestino !=null && tipo!=0){
							tDel.calculaGreedy(tipo);
							tDel.calculaCompass(tipo);
							tDel.calculaGreedyCompass(tipo);
							tDel.calculaTVoro();
							tDel.calculaRandomCompass(tipo);
							tDel.calculaFace1(tipo);
							tDel.calculaFace2(tipo);
							tDel.calculaGFG(tipo);
							tDel.calculaTLR(tipo);
							tDel.calculaDijkstra(tipo);	
							
							// getGrafo picks which spanner routes to compute, and cases 1 and 2
							// fall through into the cases below them. For example, 1 runs spanner1
							// with 7, 8, 16 and 25 and spanner2 with 7, 16 and 25. A value of 4
							// runs only 25, and any value outside 1 to 4 runs none. The numbers 7,
							// 8, 16 and 25 are the same graph numbers that dibujarCaminoSpanner
							// pairs with Yao, Theta, Skip and DirYao.
							int necesario = mainframe.getGrafo();
							// Cases 1 and 2 fall through into the following ones.
							switch(necesario){
							case 1:
								tDel.calculaSpanner1(tipo, 7);
								tDel.calculaSpanner2(tipo, 7);
							case 2:
								tDel.calculaSpanner1(tipo, 8);
							case 3:
								tDel.calculaSpanner1(tipo, 16);
								tDel.calculaSpanner2(tipo, 16);
								tDel.calculaSpanner1(tipo, 25);
								tDel.calculaSpanner2(tipo, 25);
								break;
							case 4:
								tDel.calculaSpanner1(tipo, 25);
								tDel.calculaSpanner2(tipo, 25);
								break;
							default:
								break;
							}
						}
						// After an endpoint is placed, the selection is cleared and the tool goes
						// back to SELECCIONAR, so the next click selects a point instead of moving
						// the endpoint again.
						puntoSeleccionado=null;
						herramienta=SELECCIONAR;
					}	
					else if(herramienta==DESTINO){ // Select the destination point.	
						// Same route refresh as the origin branch. Here the random compass route
						// is computed once without condition and a second time while cambioGrafo
						// is set, and the flag is not cleared here.
						puntoDestino=tDel.puntoMasCercano(e.getX(), e.getY());
						mainframe.println("Destino: "+puntoDestino);
						if(puntoOrigen!=null && puntoDestino !=null && tipo!=0){

							tDel.calculaGreedy(tipo);
							tDel.calculaCompass(tipo);
							tDel.calculaGreedyCompass(tipo);
							tDel.calculaRandomCompass(tipo);
							tDel.calculaTVoro();
							if(cambioGrafo){
								tDel.calculaRandomCompass(tipo);
							}								
							tDel.calculaFace1(tipo);
							tDel.calculaFace2(tipo);
							tDel.calculaGFG(tipo);
							tDel.calculaTLR(tipo);
							tDel.calculaDijkstra(tipo);	
							
							// In this branch case 2 runs both spanner1 and spanner2 with 8 before
							// falling through. A value of 2 therefore gives both spanner kinds
							// with 8, 16 and 25.
							int necesario = mainframe.getGrafo();
							// Cases 1 and 2 fall through into the following ones.
							switch(necesario){
							case 1:
								tDel.calculaSpanner1(tipo, 7);
								tDel.calculaSpanner2(tipo, 7);
							case 2:
								tDel.calculaSpanner1(tipo, 8);
								tDel.calculaSpanner2(tipo, 8);
							case 3:
								tDel.calculaSpanner1(tipo, 16);
								tDel.calculaSpanner2(tipo, 16);
								tDel.calculaSpanner1(tipo, 25);
								tDel.calculaSpanner2(tipo, 25);
								break;
							case 4:
								tDel.calculaSpanner1(tipo, 25);
								tDel.calculaSpanner2(tipo, 25);
								break;
							default:
								break;
							}
						}
						puntoSeleccionado=null;
						herramienta=SELECCIONAR;
					}
					else if(herramienta==ARISTA){ // Create an edge manually.
						// The edge is built over two clicks. This branch handles the second click
						// and looks up the nearest point as v2.
						if(v1!=null){
							v2 = tDel.puntoMasCercano(e.getX(), e.getY());
							// A second click that resolves to the same point as v1, or to no
							// point, leaves v1 in place, so the following click tries again for
							// vertex 2.
							if(v2!=null && !v1.equals(v2)){
							mainframe.println("New edge: "+v1+v2);
							// grafo is the graph number used by calculaAdyacentes. The first
							// visible graph in this chain wins, and with none visible grafo stays 0.
							int grafo = 0;
							if(ver[G_MANUAL]){grafo = Config.MANUAL_G;}
							else if (ver[T_INCREMENTAL]){grafo = Config.INCREMENTAL_T_G;}
							else if (ver[T_DELONE]){grafo = Config.DELAUNAY_T_G;}
							else if (ver[G_UNIT_DISK]){grafo = Config.UNIT_DISK_G;}
							else if (ver[G_GABRIEL]){grafo = Config.GABRIEL_G;}
							else if (ver[G_LUNA]){grafo = Config.RELATIVE_N_G;}
							
							else if (ver[G_YAO]){grafo = Config.YAO_G;}
							else if (ver[G_THETA]){grafo = Config.THETA_G;}
							else if (ver[G_SKIP]){grafo = Config.SKIP_LIST_G;}
							else if (ver[G_ORDERER]){grafo = Config.ORDERER_G;}
							else if (ver[G_SINK]){grafo = Config.SINK_G;}
							else if (ver[G_VECINO]){grafo = Config.VECINO_G;}
							else if (ver[G_LOCAL]){grafo = Config.LOCAL_G;}
							else if (ver[G_PG]){grafo = Config.PG_G;}
							else if (ver[G_YAOYAO]){grafo = Config.YAOYAO_G;}
							else if (ver[G_SIM]){grafo = Config.SIM_G;}
							else if (ver[G_RP]){grafo = Config.RP_G;}
							else if (ver[G_DIRYAO]){grafo = Config.DIRYAO_G;}
														
							else if (ver[G_REST_DELONE]){grafo = Config.REST_DELONE_G;}
							else if (ver[G_HALF_SPACE]){grafo = Config.HALF_SPACE_G;}
							else if (ver[G_THETA_LAMBDA]){grafo = Config.THETA_LAMBDA_G;}
							else if (ver[G_BSKELETON]){grafo = Config.BSKELETON_G;}
							else if (ver[G_GREEDY_T]){grafo = Config.GREEDY_T_G;}
							else if (ver[G_MST]){grafo = Config.MST_G;}
						
							// When the manual graph is visible the edge goes in through the
							// two-argument form. Otherwise it goes into graph grafo, whose
							// adjacency calculaAdyacentes then rebuilds. Clearing v1 and v2 means
							// the next click starts a new edge.
							if(ver[G_MANUAL]){tDel.anadirAristaManual(v1, v2);}
							else tDel.anadirAristaManual(v1, v2, grafo);
							tDel.calculaAdyacentes(grafo);
							v1=null;	v2=null;
							}
						}
						else{
							// First click of an edge: the nearest point becomes v1.
							v1 = tDel.puntoMasCercano(e.getX(), e.getY());
							mainframe.println("New edge: select vertex 2");
						}
					}
					repaint();
				}
				
				// After a drag in selection mode, the graphs are recomputed once more on release
				// and the flag is cleared, so a plain click followed by release does not run
				// actualiza a second time.
				public void mouseReleased(MouseEvent evt) {	
					if(dragged && herramienta==SELECCIONAR){
						tDel.actualiza();
						repaint();
						dragged=false;
					}
				}		
				
			}
		);

		addMouseMotionListener(
			new MouseMotionAdapter() {
				// Works only in dynamic mode, with the selection tool and a selected point. Each
				// drag event deletes the selected point and inserts a new one at the cursor. The
				// point's MANUAL neighbours are copied first and re-linked to the new point, so
				// manual edges follow the drag. Because eliminar clears puntoOrigen or
				// puntoDestino when they are the point removed, dragging a route endpoint drops it
				// as an endpoint.
				public void mouseDragged(MouseEvent evt) {
					if(ejecucion==DINAMICA && herramienta==SELECCIONAR && puntoSeleccionado!=null){ 
						dragged=true;
						     // Move the point with the mouse drag. --> only if routing is not running.
							
							ArrayList ady = (ArrayList)((ArrayList)puntoSeleccionado.getAdyacentes(Punto.MANUAL)).clone();
							eliminar();
							puntoAnadido = new Punto(evt.getX(), evt.getY());
							tDel.anadirPunto(puntoAnadido);		
							if(ady.size()>0){
								for(int i=0;i<ady.size();i++){
									tDel.anadirAristaManual(puntoAnadido,(Punto)ady.get(i));
								}
							}
						
							// The selection moves to the new point so that the next drag event
							// moves that point.
							puntoSeleccionado=puntoAnadido;			
						
						tDel.actualiza();
						// Cursor coordinates go to the frame's status bar on each drag step.
						mainframe.sb.setMouse(evt.getX() ,evt.getY());
						repaint();
					}				
				}
				// Only records the cursor position. No repaint happens while moving without a
				// button pressed.
				public void mouseMoved(MouseEvent e){
					mouseX=e.getX();
					mouseY=e.getY();
				}
			}
		);		
		
	}
	
	/** Nothing is selected. */
	public void deseleccionar(){
		// Only the selection is dropped. Origin, destination and graphs stay as they are.
		puntoSeleccionado=null;	
	}
			
	/* Starts the canvas from the begining, with no routing nor scheduling.*/
	public void nuevo(){
		// A new TDel drops every point and computed graph. Every animation list is replaced with
		// an empty one, the step indices are reset (incremental back to 3), and the selection and
		// both endpoints are cleared. Visibility flags, tool and execution mode are kept.
		tDel = new TDel(this, config);
		imagen=null;
		mainframe.println(" ");
		
		animacionIncremental = new Lista_Animacion();	
		animacionDelone = new Lista_Animacion();	
		animacionGabriel = new Lista_Animacion();	
		animacionYao = new Lista_Animacion();	
		animacionTheta = new Lista_Animacion();
		animacionSkip = new Lista_Animacion();	
		animacionOrdenado = new Lista_Animacion();	
		animacionSink = new Lista_Animacion();
		animacionVecino = new Lista_Animacion();
		animacionLocal = new Lista_Animacion();
		animacionPG = new Lista_Animacion();	
		animacionYaoYao = new Lista_Animacion();	
		animacionSim = new Lista_Animacion();
		animacionRP = new Lista_Animacion();
		animacionDiryao = new Lista_Animacion();
		animacionUnit = new Lista_Animacion();	
		animacionRestDelone = new Lista_Animacion();	
		animacionHalfSpace = new Lista_Animacion();
		animacionThetaLambda = new Lista_Animacion();
		animacionMST = new Lista_Animacion();
		animacionBSkeleton = new Lista_Animacion();
		animacionGreedyT = new Lista_Animacion();
		animacionLuna = new Lista_Animacion();					
		animacionGreedy = new Lista_Animacion();	
		animacionCompass = new Lista_Animacion();	
		animacionRCompass = new Lista_Animacion();	
		animacionGreCom = new Lista_Animacion();	
		animacionManoD = new Lista_Animacion();	
		animacionTVoro = new Lista_Animacion();	
		animacionFace1 = new Lista_Animacion();	
		animacionFace2 = new Lista_Animacion();	
		animacionGFG = new Lista_Animacion();	
		animacionTLR = new Lista_Animacion();
		
		indiceIncremental = 3;	
		indiceDelone = 0;	
		indiceGabriel = 0;	
		indiceYao = 0;	
		indiceTheta = 0;
		indiceSkip = 0;	
		indiceOrdenado = 0;	
		indiceSink = 0;	
		indiceVecino = 0;	
		indiceLocal = 0;	
		indicePG = 0;	
		indiceYaoYao = 0;	
		indiceSim = 0;	
		indiceRP = 0;	
		indiceDiryao = 0;
		indiceUnit = 0;	
		indiceHalfSpace = 0;	
		indiceBSkeleton = 0;	
		indiceGreedyT = 0;	
		indiceLuna = 0;	
		indiceGreedy = 0;	
		indiceCompass = 0;	
		indiceRCompass = 0;	
		indiceGreCom = 0;	
		indiceManoD = 0;	
		indiceVoro = 0;	
		indiceFace1 = 0;	
		indiceFace2 = 0;	
		indiceGFG = 0;	
		indiceTLR = 0;	
		
		puntoSeleccionado=null;	
		puntoOrigen=null;				
		puntoDestino=null;					
		
		repaint();
		
	}
	
	/** Generates n random points. */
	public void generarPuntos(int n){
		// The bounds passed are the panel size less 10 pixels each way, for example 790 and 590 on
		// an 800 by 600 panel. The selection is cleared and actualiza runs so the graphs cover the
		// new points.
		tDel.generarPuntos(n, getWidth()-10, getHeight()-10);
		puntoSeleccionado=null;
		tDel.actualiza();
		repaint();
	}
	
	/** Saves all the points into a file. */
	public void guardar(PrintWriter out){
		// The save format is decided entirely by TDel.guardar.
		tDel.guardar(out);
	}
	
	/** Given a determined animation, it will be painted step by step. */
	public void siguientePaso(){
		// Acts only in step mode. Every visible graph animation moves forward by 3 (one triple)
		// and every visible route animation by 2 (one pair), so when several are visible they all
		// advance together. A repaint is requested for each one that matches.
		if (ejecucion==PASO_A_PASO && ver[T_INCREMENTAL]){indiceIncremental+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[T_DELONE]){indiceDelone+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_GABRIEL]){indiceGabriel+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_YAO]){indiceYao+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_THETA]){indiceTheta+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_SKIP]){indiceSkip+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_ORDERER]){indiceOrdenado+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_SINK]){indiceSink+=3;repaint();}			
		if (ejecucion==PASO_A_PASO && ver[G_VECINO]){indiceVecino+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_LOCAL]){indiceLocal+=3;repaint();}		
		if (ejecucion==PASO_A_PASO && ver[G_PG]){indicePG+=3;repaint();}	
		if (ejecucion==PASO_A_PASO && ver[G_YAOYAO]){indiceYaoYao+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_SIM]){indiceSim+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_RP]){indiceRP+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_DIRYAO]){indiceDiryao+=3;repaint();}	
		if (ejecucion==PASO_A_PASO && ver[G_UNIT_DISK]){indiceUnit+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_REST_DELONE]){indiceRestDelone+=3;repaint();}			
		if (ejecucion==PASO_A_PASO && ver[G_HALF_SPACE]){indiceHalfSpace+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_THETA_LAMBDA]){indiceThetaLambda+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_MST]){indiceMST+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_BSKELETON]){indiceBSkeleton+=3;repaint();}			
		if (ejecucion==PASO_A_PASO && ver[G_GREEDY_T]){indiceGreedyT+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[G_LUNA]){indiceLuna+=3;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_GREEDY]){indiceGreedy+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_COMPASS]){indiceCompass+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_RCOMPASS]){indiceRCompass+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_GRECOM]){indiceGreCom+=2;repaint();}			
		if (ejecucion==PASO_A_PASO && ver[R_VORO]){indiceVoro+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_FACE1]){indiceFace1+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_FACE2]){indiceFace2+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_GFG]){indiceGFG+=2;repaint();}
		if (ejecucion==PASO_A_PASO && ver[R_TL]){indiceTLR+=2;repaint();}
	}
	
	/** All animations finish here. */
	public void abortar(){
		// Returns to dynamic drawing and puts every step index back at its start (incremental at
		// 3, the rest at 0), so the next step-by-step run replays from its first element.
		ejecucion=DINAMICA;
		indiceIncremental = 3;	
		indiceDelone = 0;	
		indiceGabriel = 0;	
		indiceYao = 0;	
		indiceTheta = 0;
		indiceSkip = 0;	
		indiceOrdenado = 0;	
		indiceSink = 0;	
		indiceVecino = 0;	
		indiceLocal = 0;	
		indicePG = 0;	
		indiceYaoYao = 0;	
		indiceSim = 0;	
		indiceRP = 0;	
		indiceDiryao = 0;
		indiceUnit = 0;	
		indiceRestDelone = 0;	
		indiceLuna = 0;	
		indiceHalfSpace = 0;	
		indiceThetaLambda = 0;
		indiceMST = 0;
		indiceBSkeleton = 0;
		indiceGreedyT = 0;	
		indiceGreedy = 0;	
		indiceCompass = 0;	
		indiceRCompass = 0;	
		indiceGreCom = 0;	
		indiceManoD = 0;	
		indiceVoro = 0;	
		indiceFace1 = 0;	
		indiceFace2 = 0;	
		indiceGFG = 0;	
		indiceTLR = 0;
	}
	
	/** Set up how dynamic everything is. */
	public void setEjecucion(int e){
		// The value should be PASO_A_PASO or DINAMICA. paint tests it against DINAMICA with a bit
		// mask.
		ejecucion=e;
	}
	
	/**
	 * Switching to the edge tool discards any half-built edge so the next click becomes vertex 1.
	 * The messages only prompt the user.
	 */
	public void setHerramienta(int h){
		herramienta=h;
		if (herramienta==ARISTA){
			v1 = null;
			v2 = null;
			mainframe.println("New edge: select vertex 1");
		}		
		else if (herramienta==INSERTAR){
			mainframe.println("New node: ");	
		}		
	}
	
	/**
	 * Draws the routes for the graph in tipo. distancias runs first for the whole graph, then each
	 * visible route family is recomputed, drawn and measured. The random compass route is
	 * recomputed only while cambioGrafo is set and the flag is then cleared, so the same random
	 * route stays on screen across repaints. With no endpoints, only the graph-wide distancias
	 * runs.
	 */
	private void dibujarCamino(Graphics2D g){
		int pathSelected=0;		pathSelected = mainframe.getPathSelected();
		
		if(this.puntoOrigen!=null && this.puntoDestino!=null){
			
			tDel.distancias(pathSelected, tipo);
			
			if(ver[R_GREEDY]){
				tDel.calculaGreedy(tipo);
				tDel.dibujarGreedy(g);
				tDel.distancias(pathSelected, R_GREEDY,tipo);
			}	
			if(ver[R_COMPASS]){
				tDel.calculaCompass(tipo);
				tDel.dibujarCompass(g);
				tDel.distancias(pathSelected,R_COMPASS,tipo);
			}	
			if(ver[R_RCOMPASS]){
				if(cambioGrafo){
					tDel.calculaRandomCompass(tipo);
					cambioGrafo = false;
				}
				tDel.dibujarRCompass(g);
				tDel.distancias(pathSelected,R_RCOMPASS,tipo);
			}
			if(ver[R_GRECOM]){
				tDel.calculaGreedyCompass(tipo);
				tDel.dibujarGreedyCompass(g);
				tDel.distancias(pathSelected,R_GRECOM,tipo);
			}
			if(ver[R_FACE1]){
				tDel.calculaFace1(tipo);
				tDel.dibujarFace1(g);
				tDel.distancias(pathSelected,R_FACE1,tipo);
			}
			if(ver[R_FACE2]){
				tDel.calculaFace2(tipo);
				tDel.dibujarFace2(g);
				tDel.distancias(pathSelected,R_FACE2,tipo);
			}
			if(ver[R_GFG]){
				tDel.calculaGFG(tipo);
				tDel.dibujarGFG(g);
				tDel.distancias(pathSelected,R_GFG,tipo);
			}
			if(ver[R_TL]){
				tDel.calculaTLR(tipo);
				tDel.dibujarTLR(g);
				tDel.distancias(pathSelected,R_TL,tipo);
			}
			if(ver[R_DIJKSTRA]){
				tDel.calculaDijkstra(tipo);
				tDel.dibujarDijkstra(g);
				tDel.distancias(pathSelected,R_DIJKSTRA,tipo);
			}
			if(ver[R_VORO]){
				tDel.calculaTVoro();
				tDel.dibujarTVoro(g);
				tDel.distancias(pathSelected,R_VORO,tipo);
			}	
		}
		else tDel.distancias(pathSelected, tipo);
	}
	
	/**
	 * Spanner routes are drawn for each visible graph among Yao (7), Theta (8), Skip (16) and
	 * DirYao (25). The number passed to calculaSpanner1 or calculaSpanner2 picks the graph. The
	 * final else depends only on R_SPANNER2 being off.
	 */
	private void dibujarCaminoSpanner(Graphics2D g, int necesario){
		int pathSelected=0;		pathSelected = mainframe.getPathSelected();
		
		if(this.puntoOrigen!=null && this.puntoDestino!=null){
			
			tDel.distancias(pathSelected, tipo);
			
			if(ver[R_SPANNER1]){
			if(ver[G_YAO]){
				tDel.calculaSpanner1(tipo, 7);
				tDel.dibujarSpanner1(g);
				tDel.distancias(pathSelected, R_SPANNER1,tipo);
			}	
			if(ver[G_THETA]){
				tDel.calculaSpanner1(tipo, 8);
				tDel.dibujarSpanner1(g);
				tDel.distancias(pathSelected, R_SPANNER1,tipo);
			}	
			if(ver[G_SKIP]){
				tDel.calculaSpanner1(tipo, 16);
				tDel.dibujarSpanner1(g);
				tDel.distancias(pathSelected, R_SPANNER1,tipo);
			}	
			if(ver[G_DIRYAO]){
				tDel.calculaSpanner1(tipo, 25);
				tDel.dibujarSpanner1(g);
				tDel.distancias(pathSelected, R_SPANNER1,tipo);
			}	
			}
			if(ver[R_SPANNER2]){
			if(ver[G_YAO]){
				tDel.calculaSpanner2(tipo, 7);
				tDel.dibujarSpanner2(g);
				tDel.distancias(pathSelected,R_SPANNER2,tipo);
			}	
			if(ver[G_THETA]){
				tDel.calculaSpanner2(tipo, 8);
				tDel.dibujarSpanner2(g);
				tDel.distancias(pathSelected,R_SPANNER2,tipo);
			}	
			if(ver[G_SKIP]){
				tDel.calculaSpanner2(tipo, 16);
				tDel.dibujarSpanner2(g);
				tDel.distancias(pathSelected,R_SPANNER2,tipo);
			}	
			if(ver[G_DIRYAO]){
				tDel.calculaSpanner2(tipo, 25);
				tDel.dibujarSpanner2(g);
				tDel.distancias(pathSelected,R_SPANNER2,tipo);
			}	
			}
			else{
				tDel.distancias(pathSelected, tipo);
			}	
		}			
	}
	
	/**
	 * Overrides paint itself, so the white fill clears the whole panel before anything else is
	 * drawn. setRazon is reset to 0 before routes and distances are computed.
	 */
	public void paint(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		mainframe.setRazon(0.0, 0.0);
		
		if(imagen!=null && verImagen){ g.drawImage(imagen, 0, 0, getWidth(), getHeight(), this); }		
			
		
	
		// Bit test against DINAMICA (2). Dynamic mode gives 2 & 2 = 2 and takes this branch; step
		// mode gives 1 & 2 = 0 and takes the animation branch.
		if ((ejecucion & DINAMICA) == DINAMICA) {
		//Drawing the routing graph.
		if((ver[G_MANUAL] || grafoPasos==Punto.MANUAL)){
			tDel.dibujarManual((Graphics2D)g);
			tipo=Punto.MANUAL;
			grafoActual=G_MANUAL;
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;
		}
		if((ver[T_INCREMENTAL]|| grafoPasos==Punto.INC)){
			tDel.dibujarIncremental((Graphics2D)g);
			tipo=Punto.INC;
			grafoActual=T_INCREMENTAL;
			tDel.dibujarAMano((Graphics2D)g, 3);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;
		}

		if((ver[G_UNIT_DISK] || grafoPasos==Punto.UNIT)){
			tDel.dibujarUnit((Graphics2D)g);
			tipo=Punto.UNIT;
			grafoActual=G_UNIT_DISK;
			tDel.dibujarAMano((Graphics2D)g, 9);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[T_DELONE] || grafoPasos==Punto.DEL)){
			tDel.dibujarDelone((Graphics2D)g);
			tipo=Punto.DEL;
			grafoActual=T_DELONE;
			tDel.dibujarAMano((Graphics2D)g, 4);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_GABRIEL] || grafoPasos==Punto.GAB)){
			tDel.dibujarGabriel((Graphics2D)g);			
			tipo=Punto.GAB;
			grafoActual=G_GABRIEL;
			tDel.dibujarAMano((Graphics2D)g, 1);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_REST_DELONE] || grafoPasos==Punto.REST_DELONE)){
			tDel.dibujarRestDelone((Graphics2D)g);
			tipo=Punto.REST_DELONE;
			grafoActual=G_REST_DELONE;
			tDel.dibujarAMano((Graphics2D)g, 5);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_LUNA]  || grafoPasos==Punto.LUN)){
			tDel.dibujarLuna((Graphics2D)g);			
			tipo=Punto.LUN;
			grafoActual=G_LUNA;
			tDel.dibujarAMano((Graphics2D)g, 2);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_MST] || grafoPasos==Punto.MST)){
			tDel.dibujarMST((Graphics2D)g);			
			tipo=Punto.MST;
			grafoActual=G_MST;
			tDel.dibujarAMano((Graphics2D)g, 12);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		// Yao, Theta, Skip and DirYao are the only graphs that also draw spanner routes, passing
		// the graph numbers 7, 8, 16 and 25.
		if((ver[G_YAO] || grafoPasos==Punto.YAO)){
			tDel.dibujarYao((Graphics2D)g);			
			tipo=Punto.YAO;
			grafoActual=G_YAO;
			tDel.dibujarAMano((Graphics2D)g, 7);
			dibujarCamino((Graphics2D)g);
			dibujarCaminoSpanner((Graphics2D)g, 7);
			grafoPasos=0;			
		}
		if((ver[G_THETA] || grafoPasos==Punto.THETA)){
			tDel.dibujarTheta((Graphics2D)g);			
			tipo=Punto.THETA;
			grafoActual=G_THETA;
			tDel.dibujarAMano((Graphics2D)g, 8);
			dibujarCamino((Graphics2D)g);
			dibujarCaminoSpanner((Graphics2D)g, 8);
			grafoPasos=0;			
		}
		// Skip, Sink, Vecino and DirYao overlay a directed drawing in place of dibujarAMano.
		if((ver[G_SKIP] || grafoPasos==Punto.SKIP)){
			tDel.dibujarSkip((Graphics2D)g);		
			tipo=Punto.SKIP;
			grafoActual=G_SKIP;
			tDel.dibujarDirigidoSkip((Graphics2D)g);
			dibujarCamino((Graphics2D)g);
			dibujarCaminoSpanner((Graphics2D)g, 16);
			grafoPasos=0;	
		}
		if((ver[G_ORDERER] || grafoPasos==Punto.ORDERER)){
			tDel.dibujarOrdenado((Graphics2D)g);
			tipo=Punto.ORDERER;
			grafoActual=G_ORDERER;
			tDel.dibujarAMano((Graphics2D)g, 17);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_SINK] || grafoPasos==Punto.SINK)){		
			tDel.dibujarSink((Graphics2D)g);	
			tipo=Punto.SINK;
			grafoActual=G_SINK;
			tDel.dibujarDirigidoSink((Graphics2D)g);
			dibujarCamino((Graphics2D)g);	
			grafoPasos=0;
		}
		if((ver[G_VECINO] || grafoPasos==Punto.VECINO)){
			tDel.dibujarVecino((Graphics2D)g);			
			tipo=Punto.VECINO;
			grafoActual=G_VECINO;
			tDel.dibujarDirigidoVecino((Graphics2D)g);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_LOCAL] || grafoPasos==Punto.LOCAL)){		
			tDel.dibujarLocal((Graphics2D)g);	
			tipo=Punto.LOCAL;
			grafoActual=G_LOCAL;
			tDel.dibujarAMano((Graphics2D)g, 20);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_PG] || grafoPasos==Punto.PG)){		
			tDel.dibujarPG((Graphics2D)g);	
			tipo=Punto.PG;
			grafoActual=G_PG;
			tDel.dibujarAMano((Graphics2D)g, 21);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_YAOYAO] || grafoPasos==Punto.YAOYAO)){		
			tDel.dibujarYaoYao((Graphics2D)g);	
			tipo=Punto.YAOYAO;
			grafoActual=G_YAOYAO;
			tDel.dibujarAMano((Graphics2D)g, 22);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_SIM] || grafoPasos==Punto.SIM)){		
			tDel.dibujarSim((Graphics2D)g);	
			tipo=Punto.SIM;
			grafoActual=G_SIM;
			tDel.dibujarAMano((Graphics2D)g, 23);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_RP] || grafoPasos==Punto.RP)){		
			tDel.dibujarRP((Graphics2D)g);	
			tipo=Punto.RP;
			grafoActual=G_RP;
			tDel.dibujarAMano((Graphics2D)g, 24);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}
		if((ver[G_DIRYAO] || grafoPasos==Punto.DIRYAO)){
			tDel.dibujarDiryao((Graphics2D)g);			
			tipo=Punto.DIRYAO;
			grafoActual=G_DIRYAO;
			tDel.dibujarDirigidoDiryao((Graphics2D)g);
			dibujarCamino((Graphics2D)g);
			dibujarCaminoSpanner((Graphics2D)g, 25);
			grafoPasos=0;
		}
		if((ver[G_THETA_LAMBDA] || grafoPasos==Punto.THETA_LAMBDA)){
			tDel.dibujarThetaLambda((Graphics2D)g);
			tipo=Punto.THETA_LAMBDA;
			grafoActual=G_THETA_LAMBDA;
			tDel.dibujarAMano((Graphics2D)g, 11);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_BSKELETON] || grafoPasos==Punto.BSKELETON)){
			tDel.dibujarBSkeleton((Graphics2D)g);
			tipo=Punto.BSKELETON;
			grafoActual=G_BSKELETON;
			tDel.dibujarAMano((Graphics2D)g, 13);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_GREEDY_T] ||grafoPasos==Punto.GREEDY_T)){
			tDel.dibujarGreedyT((Graphics2D)g);
			tipo=Punto.GREEDY_T;
			grafoActual=G_GREEDY_T;
			tDel.dibujarAMano((Graphics2D)g, 14);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;			
		}
		if((ver[G_HALF_SPACE] || grafoPasos==Punto.HALF_SPACE)){
			tDel.dibujarHalfSpace((Graphics2D)g);
			tipo=Punto.HALF_SPACE;
			grafoActual=G_HALF_SPACE;
			tDel.dibujarAMano((Graphics2D)g, 10);
			dibujarCamino((Graphics2D)g);
			grafoPasos=0;		
		}		
			
			// Convex hull, directed graph and Voronoi overlays are drawn in dynamic mode only,
			// after every graph, so they appear on top.
			if(ver[C_CONVEXO]){
				tDel.dibujarCC((Graphics2D)g);
			}
			if(ver[G_DIRIGIDO]){
				tDel.dibujarDirigido((Graphics2D)g);
			}
			if(ver[VORONOI]){
				tDel.dibujarVoronoi((Graphics2D)g);
			}
			
		}
		else{
			// Replays the graph animation chosen by animacion. Some cases first draw a base layer:
			// Delone draws the incremental triangulation, and Gabriel and Luna draw the unit disk
			// or Delone depending on config.getIntersec with the graph's number. tipo is set
			// afterwards for later route use.
			if(tipoAnimacion == ANIM_GRAFO){
				switch(animacion){
					case G_UNIT_DISK:	
						pintarAnimacion(animacionUnit, indiceUnit,(Graphics2D)g);
						tipo=Punto.UNIT;
						break;
					case T_INCREMENTAL:
						pintarAnimacion(animacionIncremental, indiceIncremental,(Graphics2D)g);
						tipo=Punto.INC;
						break;
					case T_DELONE:
						tDel.dibujarIncremental((Graphics2D)g);
						pintarAnimacion(animacionDelone, indiceDelone,(Graphics2D)g);
						tipo=Punto.DEL;
						break;
					case G_GABRIEL:
						// The argument 1 is Gabriel's graph number. The other cases pass their own
						// numbers (2 for Luna, 7 for Yao and so on) to the same check.
						if(config.getIntersec(1)) tDel.dibujarUnit((Graphics2D)g);
						else tDel.dibujarDelone((Graphics2D)g);
						pintarAnimacion(animacionGabriel, indiceGabriel,(Graphics2D)g);
						tipo=Punto.GAB;
						break;
					case G_LUNA:
						if(config.getIntersec(2)) tDel.dibujarUnit((Graphics2D)g);
						else tDel.dibujarDelone((Graphics2D)g);
						pintarAnimacion(animacionLuna, indiceLuna,(Graphics2D)g);
						tipo=Punto.LUN;
						break;
					case G_YAO:
						if(config.getIntersec(7)) tDel.dibujarYaoNI((Graphics2D)g);
						pintarAnimacion(animacionYao, indiceYao,(Graphics2D)g);
						tipo=Punto.YAO;
						break;	
					case G_THETA:
						if(config.getIntersec(8)) tDel.dibujarThetaNI((Graphics2D)g);
						pintarAnimacion(animacionTheta, indiceTheta,(Graphics2D)g);
						tipo=Punto.THETA;
						break;		
					case G_REST_DELONE:
						tDel.dibujarDelone((Graphics2D)g);
						pintarAnimacion(animacionRestDelone, indiceRestDelone,(Graphics2D)g);
						tipo=Punto.REST_DELONE;
						break;	
					case G_HALF_SPACE:
						if(config.getIntersec(10)) tDel.dibujarHalfSpaceNI((Graphics2D)g);
						pintarAnimacion(animacionHalfSpace, indiceHalfSpace,(Graphics2D)g);
						tipo=Punto.HALF_SPACE;
						break;						
					case G_THETA_LAMBDA:		
						if(config.getIntersec(11)) tDel.dibujarThetaLambdaNI((Graphics2D)g);
						pintarAnimacion(animacionThetaLambda, indiceThetaLambda,(Graphics2D)g);
						tipo=Punto.THETA_LAMBDA;
						break;				
					case G_MST:	
						tDel.dibujarLuna((Graphics2D)g);
						pintarAnimacion(animacionMST, indiceMST,(Graphics2D)g);
						tipo=Punto.MST;
						break;							
					case G_BSKELETON:	
						if(config.getIntersec(13)) tDel.dibujarBSkeletonNI((Graphics2D)g);
						pintarAnimacion(animacionBSkeleton, indiceBSkeleton,(Graphics2D)g);
						tipo=Punto.BSKELETON;
						break;	
					case G_GREEDY_T:	
						pintarAnimacion(animacionGreedyT, indiceGreedyT,(Graphics2D)g);
						tipo=Punto.GREEDY_T;
						break;	
					case G_SKIP:	
						if(config.getIntersec(16)) tDel.dibujarSkipNI((Graphics2D)g);
						pintarAnimacion(animacionSkip, indiceSkip,(Graphics2D)g);
						tipo=Punto.SKIP;
						break;	
					case G_ORDERER:	
						if(config.getIntersec(17)) tDel.dibujarOrdenadoNI((Graphics2D)g);
						pintarAnimacion(animacionOrdenado, indiceOrdenado,(Graphics2D)g);
						tipo=Punto.ORDERER;
						break;	
					case G_SINK:	
						tDel.dibujarThetaSink((Graphics2D)g);
						if(config.getIntersec(18)) tDel.dibujarSinkNI((Graphics2D)g);
						pintarAnimacion(animacionSink, indiceSink,(Graphics2D)g);
						tipo=Punto.SINK;
						break;	
					case G_VECINO:	
						if(config.getIntersec(19)) tDel.dibujarVecinoNI((Graphics2D)g);
						pintarAnimacion(animacionVecino, indiceVecino,(Graphics2D)g);
						tipo=Punto.VECINO;
						break;	
					case G_LOCAL:	
						tDel.dibujarUnit((Graphics2D)g);
						if(config.getIntersec(20)) tDel.dibujarLocalNI((Graphics2D)g);
						pintarAnimacion(animacionLocal, indiceLocal,(Graphics2D)g);
						tipo=Punto.LOCAL;
						break;	
					case G_PG:	
						if(config.getIntersec(21)) tDel.dibujarPGNI((Graphics2D)g);
						pintarAnimacion(animacionPG, indicePG,(Graphics2D)g);
						tipo=Punto.PG;
						break;	
					case G_YAOYAO:	
						tDel.dibujarYaoYaoDirigido((Graphics2D)g);
						if(config.getIntersec(22)) tDel.dibujarYaoYaoNI((Graphics2D)g);
						pintarAnimacion(animacionYaoYao, indiceYaoYao,(Graphics2D)g);
						tipo=Punto.YAOYAO;
						break;		
					case G_SIM:	
						tDel.dibujarSimDirigido((Graphics2D)g);
						if(config.getIntersec(23)) tDel.dibujarSimNI((Graphics2D)g);
						pintarAnimacion(animacionSim, indiceSim,(Graphics2D)g);
						tipo=Punto.SIM;
						break;	
					case G_RP:	
						tDel.dibujarMST((Graphics2D)g);
						if(config.getIntersec(24)) tDel.dibujarRPNI((Graphics2D)g);
						pintarAnimacion(animacionRP, indiceRP,(Graphics2D)g);
						tipo=Punto.RP;
						break;	
					case G_DIRYAO:	
						if(config.getIntersec(25)) tDel.dibujarDiryaoNI((Graphics2D)g);
						pintarAnimacion(animacionDiryao, indiceDiryao,(Graphics2D)g);
						tipo=Punto.DIRYAO;
						break;		
					default:	
						break;
				}
			}
			else if(tipoAnimacion == ANIM_RUTEO){
				//Manual
				if(ver[G_MANUAL]){			tDel.dibujarManual((Graphics2D)g);		}
				//Incremental
				if(ver[T_INCREMENTAL]){ tDel.dibujarIncremental((Graphics2D)g); tDel.dibujarAMano((Graphics2D)g, 3);		}
				//Unit Disk
				if(ver[G_UNIT_DISK]){tDel.dibujarUnit((Graphics2D)g); tDel.dibujarAMano((Graphics2D)g, 9);tipo=Punto.UNIT;}		
				//Delone
				if(ver[T_DELONE]){ tDel.dibujarDelone((Graphics2D)g); tDel.dibujarAMano((Graphics2D)g, 4);		}
				//Gabriel
				if(ver[G_GABRIEL]){tDel.dibujarGabriel((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 1); tipo=Punto.GAB;}
				//Rest Delone
				if(ver[G_REST_DELONE]){tDel.dibujarRestDelone((Graphics2D)g); tDel.dibujarAMano((Graphics2D)g, 5);tipo=Punto.REST_DELONE;}
				//Luna
				if(ver[G_LUNA]){tDel.dibujarLuna((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 2); tipo=Punto.LUN;}		
				//MST
				if(ver[G_MST]){tDel.dibujarMST((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 12); tipo=Punto.MST;}
				//Yao
				if(ver[G_YAO]){tDel.dibujarYao((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 7); tipo=Punto.YAO;}
				//Theta
				if(ver[G_THETA]){tDel.dibujarTheta((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 8); tipo=Punto.THETA;}
				//Skip
				if(ver[G_SKIP]){tDel.dibujarSkip((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 16); tipo=Punto.SKIP;}
				//Ordered
				if(ver[G_ORDERER]){tDel.dibujarOrdenado((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 17); tipo=Punto.ORDERER;}
				//Sink
				if(ver[G_SINK]){tDel.dibujarSink((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 18); tipo=Punto.SINK;}
				//Vecino
				if(ver[G_VECINO]){tDel.dibujarVecino((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 19); tipo=Punto.VECINO;}
				//Local
				if(ver[G_LOCAL]){tDel.dibujarLocal((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 20); tipo=Punto.LOCAL;}				
				//PG
				if(ver[G_PG]){tDel.dibujarPG((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 21); tipo=Punto.PG;}
				//YaoYao
				if(ver[G_YAOYAO]){tDel.dibujarYaoYao((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 22); tipo=Punto.YAOYAO;}
				//Sim
				if(ver[G_SIM]){tDel.dibujarSim((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 23); tipo=Punto.SIM;}
				//RP
				if(ver[G_RP]){tDel.dibujarRP((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 24); tipo=Punto.RP;}
				//DirYao
				if(ver[G_DIRYAO]){tDel.dibujarDiryao((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 25); tipo=Punto.DIRYAO;}
				//Theta-Lambda
				if(ver[G_THETA_LAMBDA]){tDel.dibujarThetaLambda((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 11); tipo=Punto.THETA_LAMBDA;}
				//Half-Space
				if(ver[G_HALF_SPACE]){tDel.dibujarHalfSpace((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 10); tipo=Punto.HALF_SPACE;}				
				//B-Skeleton
				if(ver[G_BSKELETON]){tDel.dibujarBSkeleton((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 13); tipo=Punto.BSKELETON;}
				//Greedy Triangulation
				if(ver[G_GREEDY_T]){tDel.dibujarGreedyT((Graphics2D)g);tDel.dibujarAMano((Graphics2D)g, 14); tipo=Punto.GREEDY_T;}
				
				//Ruteo
				if(puntoOrigen!=null && puntoDestino!=null && tipo!=0){
					// Reached only when both endpoints exist and a graph kind was set by the
					// background drawing above. Most cases recompute their route on tipo before
					// replaying it. The random compass and Voronoi cases only replay, so their
					// lists stay as they were computed at the last endpoint pick.
					switch(animacion){
						case R_GREEDY:
							tDel.calculaGreedy(tipo);
							pintarCamino(animacionGreedy, indiceGreedy,(Graphics2D)g);
							break;
						case R_COMPASS:
							tDel.calculaCompass(tipo);
							pintarCamino(animacionCompass, indiceCompass,(Graphics2D)g);
							break;
						case R_RCOMPASS:
							pintarCamino(animacionRCompass, indiceRCompass,(Graphics2D)g);
							break;
						case R_GRECOM:
							tDel.calculaGreedyCompass(tipo);
							pintarCamino(animacionGreCom, indiceGreCom,(Graphics2D)g);
							break;
						case R_VORO:
							pintarCamino(animacionTVoro, indiceVoro,(Graphics2D)g);
							break;
						case R_FACE1:
							tDel.calculaFace1(tipo);
							pintarCamino(animacionFace1, indiceFace1,(Graphics2D)g);
							break;
						case R_FACE2:
							tDel.calculaFace2(tipo);
							pintarCamino(animacionFace2, indiceFace2,(Graphics2D)g);
							break;
						case R_GFG:
							tDel.calculaGFG(tipo);
							pintarCamino(animacionGFG, indiceGFG,(Graphics2D)g);
							break;
						case R_TL:
							tDel.calculaTLR(tipo);
							pintarCamino(animacionTLR, indiceTLR,(Graphics2D)g);
							break;
						default:
							break;
					}
				}
			}
		}
		// These overlays run in both modes, after the graphs, so the closest pair and the marked
		// points lie on top. dibujarPuntos comes last so the points cover the edges.
		if(ver[PAR_MAS_PROXIMO]){		tDel.dibujarParMasProximo((Graphics2D)g);		}
		
		if(puntoSeleccionado!=null){
			g.setColor(Color.BLUE);
			// The VECINOS flag decides the boolean passed to dibujar2 for the selected point.
			if(ver[VECINOS]){puntoSeleccionado.dibujar2((Graphics2D)g, true);}
			else{puntoSeleccionado.dibujar2((Graphics2D)g, false);}
		}
		if(puntoOrigen!=null){
			g.setColor(Color.MAGENTA);
			puntoOrigen.dibujar3((Graphics2D) g);
		}
		if(puntoDestino!=null){
			g.setColor(Color.ORANGE);
			puntoDestino.dibujar3((Graphics2D) g);
		}
		tDel.dibujarPuntos((Graphics2D)g);		
    }

	/**
	 * Reads the list in triples (Color, drawable, message) up to and including the given index.
	 * With index 6 and 12 elements, i takes 0, 3 and 6, so three triples are drawn and their three
	 * messages are printed again on every repaint. The drawable is dispatched by its runtime type,
	 * and anything not matched is cast to Arista. Element i must be a Color and element i+2 a
	 * String.
	 */
	private void pintarAnimacion(ArrayList animacion, int indiceAnimacion, Graphics2D g){
		Object aux = null;
		if(animacion.size()>0){
			for(int i=0; i<=indiceAnimacion && i<animacion.size(); i+=3){
				g.setColor((Color)animacion.get(i));
				aux = animacion.get(i+1);
				if(aux instanceof Punto){((Punto)aux).dibujar3(g);}
				else if(aux instanceof Arista_Circulo){((Arista_Circulo)aux).dibujar(g);}
				else if(aux instanceof Arista_Sectores){((Arista_Sectores)aux).dibujar(g);} 
				else if(aux instanceof Arista_Trazos){((Arista_Trazos)aux).dibujar(g);}
				else if(aux instanceof Arista_Semiplano){((Arista_Semiplano)aux).dibujar(g);}
				else if(aux instanceof Arista_Flecha){((Arista_Flecha)aux).dibujar(g);}
				else if(aux instanceof Lista_Puntos){((Lista_Puntos)aux).dibujar(g);}
				else if(aux instanceof Lista_Rectas){((Lista_Rectas)aux).dibujar(g);}
				else if(aux instanceof Circulo_Circulo){((Circulo_Circulo)aux).dibujar(g);}
				else ((Arista)aux).dibujar(g);
				mainframe.println((String)animacion.get(i+2));
			}
			// Points are redrawn so they stay above the animated edges.
			tDel.dibujarPuntos(g);
			// The replay ends once the index reaches the last element. With 12 elements and steps
			// of 3 from 0, that happens at index 12, after which mainframe.abortar runs and a
			// repaint is requested.
			if(indiceAnimacion>=animacion.size()-1){
				mainframe.abortar();
				repaint();
			}
		}
	}
	
	/**
	 * Draws the graph for tipo as background, then replays the route list in pairs (drawable,
	 * message) up to the index. With index 4, pairs 0, 2 and 4 are drawn. A Punto or Arco is drawn
	 * only at the current step, so only the newest vertex shows its neighbours. Every Arista is
	 * drawn magenta.
	 */
	private void pintarCamino(ArrayList animacion, int indiceAnimacion, Graphics2D g)
	{
		Object o = null;
		//Pintamos el grafo que toque
		if (tipo==Punto.MANUAL) {
			tDel.dibujarManual(g);
		}
		if (tipo==Punto.INC) {
			tDel.dibujarIncremental(g);
		}
		else if(tipo==Punto.DEL){
			tDel.dibujarDelone(g);
		}
		else 	if (tipo==Punto.GAB) {
			tDel.dibujarGabriel(g);
		}
		else 	if (tipo==Punto.YAO) {
			tDel.dibujarYao(g);
		}
		else 	if (tipo==Punto.THETA) {
			tDel.dibujarTheta(g);
		}
		else 	if (tipo==Punto.SKIP) {
			tDel.dibujarSkip(g);
		}
		else 	if (tipo==Punto.ORDERER) {
			tDel.dibujarOrdenado(g);
		}
		else 	if (tipo==Punto.SINK) {
			tDel.dibujarSink(g);
		}
		else 	if (tipo==Punto.VECINO) {
			tDel.dibujarVecino(g);
		}
		else 	if (tipo==Punto.LOCAL) {
			tDel.dibujarLocal(g);
		}		
		else 	if (tipo==Punto.PG) {
			tDel.dibujarPG(g);
		}													
		else 	if (tipo==Punto.YAOYAO) {
			tDel.dibujarYaoYao(g);
		}									
		else 	if (tipo==Punto.SIM) {
			tDel.dibujarSim(g);
		}					
		else 	if (tipo==Punto.RP) {
			tDel.dibujarRP(g);
		}		
		else 	if (tipo==Punto.DIRYAO) {
			tDel.dibujarDiryao(g);
		}		
		else 	if (tipo==Punto.UNIT) {
			tDel.dibujarUnit(g);
		}
		else 	if (tipo==Punto.HALF_SPACE) {
			tDel.dibujarHalfSpace(g);
		}
		else 	if (tipo==Punto.THETA_LAMBDA) {
			tDel.dibujarThetaLambda(g);
		}
		else 	if (tipo==Punto.REST_DELONE) {
			tDel.dibujarRestDelone(g);
		}
		else 	if (tipo==Punto.LUN) {
			tDel.dibujarLuna(g);
		}
		else 	if (tipo==Punto.MST) {
			tDel.dibujarMST(g);
		}		
		else 	if (tipo==Punto.BSKELETON) {
			tDel.dibujarBSkeleton(g);
		}	
		else 	if (tipo==Punto.GREEDY_T) {
			tDel.dibujarGreedyT(g);
		}	
		
		for(int i=0; i<=indiceAnimacion && i<animacion.size(); i+=2){
				o = animacion.get(i);				
				if(o instanceof Punto && o!=null && i==indiceAnimacion){
					//Dibujo los adyacentes del ultimo punto seleccionado.
					((Punto)o).dibujarAdy(g, tipo);
				}
				else if(o instanceof Arista && o!=null){
					g.setColor(Color.MAGENTA);
					// The stroke is saved before each edge and restored after it, so a thicker
					// route stroke does not carry over to later drawing.
					Stroke s = g.getStroke();
					if(o instanceof Arista_Flecha){((Arista_Flecha)o).dibujar(g);}
					else if(o instanceof Arista_Semiplano){((Arista_Semiplano)o).dibujar(g);}
					else if(o instanceof Arista_Circulo){((Arista_Circulo)o).dibujar(g);}
					else if(o instanceof Arista_Angulo){((Arista_Angulo)o).dibujar(g);}
					else if(o instanceof Arista_Trazos){((Arista_Trazos)o).dibujar(g);}
					else ((Arista)o).camino(g);
					g.setStroke(s);
				}
				else if(o instanceof Arco && o!=null && i==indiceAnimacion){
					g.setColor(Color.GRAY);
					((Arco)o).dibuja(g);
				}
				
				// Element i+1 must be a String. Each repaint prints every message up to the
				// current step.
				mainframe.println((String)animacion.get(i+1));
		}
		// Voronoi routing also draws the diagram and a straight black segment from origin to
		// destination. Both face routes draw that segment too.
		if (ver[R_VORO]) {
			tDel.dibujarVoronoi(g);
			g.setColor(new Color(0,0,0));
			Linea l = new Linea(puntoOrigen, puntoDestino);
			l.camino(g);
		}
		if (ver[R_FACE1] || ver[R_FACE2]) {
			g.setColor(new Color(0,0,0));
			Linea l = new Linea(puntoOrigen, puntoDestino);
			l.camino(g);
		}
		// The replay ends when the index reaches the last pair. With 10 elements that is index 8.
		// grafoPasos keeps the graph visible in the dynamic repaint that follows abortar.
		if(indiceAnimacion>=animacion.size()-2){
			grafoPasos = tipo;
			mainframe.abortar();
			// Para que pinte todo.
			repaint();
		}
	}	
	
	/**
	 * Lets other objects, such as TDel, which is given this canvas, print through the main frame.
	 */
	public void println(String s){
		mainframe.println(s);
	}
	
	/**
	 * Origin and destination are cleared first when the selected point is one of them, so no route
	 * refers to a removed point. Without a selection nothing happens.
	 */
	public void eliminar(){
		if(puntoSeleccionado!=null){
			if(puntoOrigen!=null && puntoSeleccionado.equals(puntoOrigen)){
				puntoOrigen=null;
			}
			if(puntoDestino!=null && puntoSeleccionado.equals(puntoDestino)){
				puntoDestino=null;
			}				
			tDel.eliminarPunto(puntoSeleccionado);
			puntoSeleccionado=null;
			repaint();
		}
	}
	
	/**
	 * Removes the selected point without checking whether it is the origin or the destination.
	 */
	public void deshacer(){
		tDel.eliminarPunto(puntoSeleccionado);
		puntoSeleccionado=null;
		repaint();
	}
	
	/**
	 * Toggles one flag. Turning a flag on makes TDel rebuild that graph with actualizaGrafo, while
	 * turning it off computes nothing.
	 */
	public void ver(int v){
		ver[v]=!ver[v];
		if(ver[v])tDel.actualizaGrafo(v);
		// cambioGrafo is set whenever a graph other than the last painted one is toggled, and when a
		// file is opened. It is cleared only by the random compass drawing above.
		if(grafoActual==v){cambioGrafo=false;}
		else{cambioGrafo=true;}
	}
	
	/**
	 * Plain read of one visibility flag, used by the main frame.
	 */
	public boolean getVer(int v){
		return ver[v];
	}
	
	public void abrir(String file){
		// The old endpoints are dropped before loading.
		puntoOrigen=null;
		puntoDestino=null;
		// The file brings its own origin and destination, so the random compass route is redone.
		cambioGrafo=true;
		tDel.abrir(file);
		repaint();
	}
	/** Opens the background image. */
	public void abrirSR(String file){
		// A null file name is ignored. MediaTracker blocks until the image is fully loaded, so the
		// first repaint shows the whole picture. A failure while waiting is printed, and the
		// repaint still happens. The image appears only while verImagen is true.
		if(file!=null){
			
			imagen=getToolkit().getImage(file);
			//Permite obtener una imagen del fichero que se encuentra en la ruta especificada	
			try {        
				MediaTracker mt = new MediaTracker(this);        
				mt.addImage(imagen, 0);        
				mt.waitForID(0); 
		        //permite detener la aplicacion hasta que la imagen ha sido completamente cargada
		    } 
			catch (Exception e) { 
				e.printStackTrace();
			}   
		
			repaint();
		}
	}
	
	/**
	 * Unlike ver, this only sets the flag: it computes nothing and leaves cambioGrafo alone.
	 */
	public void setVer(int v){
		ver[v]=true;
	}
	
	/**
	 * g uses the same graph numbers as calculaAdyacentes and dibujarAMano, for example 1 Gabriel,
	 * 4 Delone, 7 Yao, 9 unit disk and 25 DirYao. Each case first rebuilds the graphs its target
	 * depends on. For example, recalcula(7) computes the unit disk, then Yao, and leaves tipo as
	 * Punto.YAO. tipo always ends as the last graph computed. Values without a case, such as 6 or
	 * 15, do nothing and do not repaint.
	 */
	public void recalcula(int g){
		switch(g)
		{
			// Case 0 sets tipo to Punto.NP and rebuilds neighbourhoods and adjacency for graph
			// number 0.
			case 0:
				tipo=Punto.NP;
				tDel.calculaVecindad();
				tDel.calculaAdyacentes(0);
				repaint();
				break;
			// Gabriel depends on the incremental triangulation, Delone and the unit disk, so all
			// three are rebuilt first, in that order.
			case 1:
				tipo=Punto.INC;
				tDel.calculaCC();
				tDel.calculaAdyacentes(3);
				tDel.calculaAdyacentes(4);
				tipo=Punto.DEL;
				tDel.calculaDelone();
				tDel.calculaAdyacentes(4);
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.GAB;
				tDel.calculaGabriel();
				tDel.calculaAdyacentes(1);
				repaint();
				break;
			case 2:
				tipo=Punto.INC;
				tDel.calculaCC();
				tDel.calculaAdyacentes(3);
				tDel.calculaAdyacentes(4);
				tipo=Punto.DEL;
				tDel.calculaDelone();
				tDel.calculaAdyacentes(4);
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.LUN;
				tDel.calculaLuna();
				tDel.calculaAdyacentes(2);
				repaint();
				break;
			case 3:
				tipo=Punto.INC;
				tDel.calculaCC();
				tDel.calculaAdyacentes(3);
				tDel.calculaAdyacentes(4);
				repaint();
				break;
			case 4:
				tipo=Punto.INC;
				tDel.calculaCC();
				tDel.calculaAdyacentes(3);
				tDel.calculaAdyacentes(4);
				tipo=Punto.DEL;
				tDel.calculaDelone();
				tDel.calculaAdyacentes(4);
				repaint();
				break;
			case 5:
				tipo=Punto.REST_DELONE;
				tDel.calculaRestDelone();
				tDel.calculaAdyacentes(5);
				repaint();
				break;
			case 7:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.YAO;
				tDel.calculaYao();
				tDel.calculaAdyacentes(7);
				repaint();
				break;
			case 8:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.THETA;
				tDel.calculaTheta();
				tDel.calculaAdyacentes(8);
				repaint();
				break;
			// Case 9 rebuilds the unit disk and then every graph derived from it, one after
			// another. This makes it the most expensive case.
			case 9:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);
				tipo=Punto.LUN;
				tDel.calculaLuna();
				tDel.calculaAdyacentes(2);
				tipo=Punto.GAB;
				tDel.calculaGabriel();
				tDel.calculaAdyacentes(1);
				tipo=Punto.YAO;
				tDel.calculaYao();
				tDel.calculaAdyacentes(7);
				tipo=Punto.THETA;
				tDel.calculaTheta();
				tDel.calculaAdyacentes(8);
				tipo=Punto.SKIP;
				tDel.calculaSkip();
				tDel.calculaAdyacentes(16);
				tipo=Punto.ORDERER;
				tDel.calculaOrdenado();
				tDel.calculaAdyacentes(17);
				tipo=Punto.SINK;
				tDel.calculaSink();
				tDel.calculaAdyacentes(18);
				tipo=Punto.VECINO;
				tDel.calculaVecino();
				tDel.calculaAdyacentes(19);
				tipo=Punto.LOCAL;
				tDel.calculaLocal();
				tDel.calculaAdyacentes(20);
				tipo=Punto.PG;
				tDel.calculaPG();
				tDel.calculaAdyacentes(21);
				tipo=Punto.YAOYAO;
				tDel.calculaYaoYao();
				tDel.calculaAdyacentes(22);
				tipo=Punto.SIM;
				tDel.calculaSim();
				tDel.calculaAdyacentes(23);
				tipo=Punto.RP;
				tDel.calculaRP();
				tDel.calculaAdyacentes(24);
				tipo=Punto.DIRYAO;
				tDel.calculaDiryao();
				tDel.calculaAdyacentes(25);
				tipo=Punto.HALF_SPACE;
				tDel.calculaHalfSpace();
				tDel.calculaAdyacentes(10);
				tipo=Punto.THETA_LAMBDA;
				tDel.calculaThetaLambda();
				tDel.calculaAdyacentes(11);
				repaint();
				break;
			case 10:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.HALF_SPACE;
				tDel.calculaHalfSpace();
				tDel.calculaAdyacentes(10);
				repaint();
				break;
			case 11:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);								
				tipo=Punto.THETA_LAMBDA;
				tDel.calculaThetaLambda();
				tDel.calculaAdyacentes(11);
				repaint();
				break;
			case 12:
				tipo=Punto.INC;
				tDel.calculaCC();
				tDel.calculaAdyacentes(3);
				tDel.calculaAdyacentes(4);
				tipo=Punto.DEL;
				tDel.calculaDelone();
				tDel.calculaAdyacentes(4);
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.LUN;
				tDel.calculaLuna();
				tDel.calculaAdyacentes(2);
				tipo=Punto.MST;
				tDel.calculaMST();
				tDel.calculaAdyacentes(12);
				repaint();
				break;
			case 13:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.BSKELETON;
				tDel.calculaBSkeleton();
				tDel.calculaAdyacentes(13);
				repaint();
				break;	
			case 14:
				tipo=Punto.INC;
				tDel.calculaCC();
				tDel.calculaAdyacentes(3);
				tDel.calculaAdyacentes(4);
				tipo=Punto.DEL;
				tDel.calculaDelone();
				tDel.calculaAdyacentes(4);				
				tipo=Punto.GREEDY_T;
				tDel.calculaGreedyT();
				tDel.calculaAdyacentes(14);
				repaint();
				break;											
			case 16:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.SKIP;
				tDel.calculaSkip();
				tDel.calculaAdyacentes(16);
				repaint();
				break;
			case 17:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.ORDERER;
				tDel.calculaOrdenado();
				tDel.calculaAdyacentes(17);
				repaint();
				break;
			case 18:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.SINK;
				tDel.calculaSink();
				tDel.calculaAdyacentes(18);
				repaint();
				break;
			case 19:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.VECINO;
				tDel.calculaVecino();
				tDel.calculaAdyacentes(19);
				repaint();
				break;
			case 20:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.LOCAL;
				tDel.calculaLocal();
				tDel.calculaAdyacentes(20);
				repaint();
				break;		
			case 21:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.PG;
				tDel.calculaPG();
				tDel.calculaAdyacentes(21);
				repaint();
				break;
			case 22:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.YAOYAO;
				tDel.calculaYaoYao();
				tDel.calculaAdyacentes(22);
				repaint();
				break;
			case 23:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.SIM;
				tDel.calculaSim();
				tDel.calculaAdyacentes(23);
				repaint();
				break;
			// Case 24 rebuilds Delone between the unit disk and RP, so RP is computed after both.
			case 24:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.RP;
				tDel.calculaDelone();
				tDel.calculaAdyacentes(4);
				tDel.calculaRP();
				tDel.calculaAdyacentes(24);
				repaint();
				break;	
			case 25:
				tipo=Punto.UNIT;
				tDel.calculaUnit();
				tDel.calculaAdyacentes(9);				
				tipo=Punto.DIRYAO;
				tDel.calculaDiryao();
				tDel.calculaAdyacentes(25);
				repaint();
				break;
			default:
				break;
			}
	}

	/**
	 * Graph-building codes select step-by-step graph animation. Any other code selects routing
	 * animation: R_GREEDY (9) gives ANIM_RUTEO, while T_DELONE (3) gives ANIM_GRAFO. Codes such as
	 * VORONOI (14) also give ANIM_RUTEO, whose switch has no case for them, so nothing is
	 * replayed.
	 */
	public void setAnimacion(int t){
		animacion=t;
		if(!(t==T_INCREMENTAL || t==T_DELONE || t==G_LUNA || t==G_GABRIEL || t==G_YAO || t==G_THETA || t==G_DIRYAO
			|| t==G_SKIP || t==G_ORDERER || t==G_SINK || t==G_VECINO || t==G_LOCAL || t==G_PG || t==G_YAOYAO                    
			|| t==G_SIM || t==G_RP || t==G_UNIT_DISK || t==G_HALF_SPACE || t==G_THETA_LAMBDA || t==G_MST 
			|| t==G_BSKELETON || t==G_REST_DELONE || t==G_GREEDY_T)){
			tipoAnimacion = ANIM_RUTEO;
		}
		else{
			tipoAnimacion = ANIM_GRAFO;
		}
	}

	/**
	 * Counts the 24 graph flags, manual graph included. Overlays such as the convex hull and
	 * Voronoi, and route flags, are not counted.
	 */
	public int grafosVisibles(){
		int n=0;
		if(ver[G_MANUAL]){n++;}
		if(ver[T_INCREMENTAL]){n++;}
		if(ver[T_DELONE]){n++;}
		if(ver[G_GABRIEL]){n++;}
		if(ver[G_LUNA]){n++;}			
		if(ver[G_MST]){n++;}
		if(ver[G_YAO]){n++;}
		if(ver[G_THETA]){n++;}
		if(ver[G_SKIP]){n++;}
		if(ver[G_ORDERER]){n++;}
		if(ver[G_SINK]){n++;}
		if(ver[G_VECINO]){n++;}
		if(ver[G_LOCAL]){n++;}
		if(ver[G_PG]){n++;}
		if(ver[G_YAOYAO]){n++;}
		if(ver[G_SIM]){n++;}
		if(ver[G_RP]){n++;}
		if(ver[G_DIRYAO]){n++;}
		if(ver[G_UNIT_DISK]){n++;}
		if(ver[G_REST_DELONE]){n++;}
		if(ver[G_HALF_SPACE]){n++;}
		if(ver[G_THETA_LAMBDA]){n++;}
		if(ver[G_BSKELETON]){n++;}
		if(ver[G_GREEDY_T]){n++;}
		return n;
	}
	
	/**
	 * Only changes the flag. The new value takes effect at the next repaint.
	 */
	public void setVerImagen(boolean v){
		verImagen=v;
	}
	
	/**
	 * Shows the manual graph and lets the main frame update its own controls to match.
	 */
	public void verManual(){
		ver[G_MANUAL] = true;
		mainframe.verManual();
	}
	
	/**
	 * Sets the origin directly without recomputing any route, unlike a click with the ORIGEN tool.
	 * Routes follow at the next paint.
	 */
	public void setOrigen(Punto p){
		puntoOrigen = p;
	}
	
	/**
	 * Sets the destination directly without recomputing routes or touching cambioGrafo.
	 */
	public void setDestino(Punto p){
		puntoDestino = p;
	}
	
	
}
