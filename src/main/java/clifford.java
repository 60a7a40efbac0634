import geo.Cercle;
import geo.PointLibre;
import geo.PointSurCercle;
import geo.Pt;
import geo.Repere;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class clifford extends JFrame implements ActionListener {
    static final long serialVersionUID = 220922L;
    static Repere R;
    static Pt P;
    static PointLibre Oi;
    static Cercle COr, Ci, Cijk;

    int n, n1, id;
    boolean chgtn;
    JTextField tf;
    JLabel ln1;
    JButton Ok, Suivant, Precedent;
    Vector<Color> Vcouleur;
    Vector<PointSurCercle> VOi;
    Random alea;
    double r=1;

    Feuille dessin=new Feuille();

    /* la partie graphique */
    protected class Feuille extends Canvas implements MouseListener,MouseMotionListener {
	static final long serialVersionUID = 220909L;
	int gw, gh;         /* dimensions de la feuille */
	static Image img;
	static Graphics g1;
    
	/* contructeur : les listeners */
	public Feuille() {
	    setBackground(Color.WHITE);
	    addMouseMotionListener(this);
	    addMouseListener(this);				
	}
      
	public void update(Graphics g) {paint(g);}//pour eviter l'écran qui efface
    
    
	/**
	 * Draws one element per subset of points, indices increasing, so each subset is visited once;
	 * P accumulates the offsets already chosen and the local n is the subset size minus one.
	 */
	public void recursion(int n, Pt P, int i, Graphics pg) {
	
	    PointSurCercle Oi=VOi.elementAt(i);
	    //Oi(i) correspond à un ratio de r par rapport à l'origine repère
	    Pt P1=new Pt(P.x+Oi.x,P.y+Oi.y);
	
	    // Odd depth means an even number of points (2, 4, ...) and is drawn as a black point. Even
	    // depth means an odd count and is drawn as a circle of radius r.
	    if (n%2==1) {
		pg.setColor(Color.black);
		P1.trace("",R,pg);
	    } else {
		// Depth 2 uses colour 0 and depth 4 uses colour 1. Depth never exceeds the point count
		// minus one, so the index stays below the ceil(n/2) colours filled in paint.
		pg.setColor(Vcouleur.elementAt(n/2-1));
		Cercle C1=new Cercle(P1.x,P1.y,r);
		C1.trace("",R,pg); // trace un cerce de rayon r
	    }
		
	    // Recursion goes deeper only while the depth is below n1. With n1=2 and 3 points, pairs
	    // appear as points and the full sum of three as one circle.
	    for (int j=i+1;j<clifford.this.n && n<n1;j++) recursion(n+1,P1,j,pg);
	}
    

	/* le contenu de la feuille */
	public void paint(Graphics g) {
	    Graphics pg;

	    // The off-screen image is rebuilt only on first paint or resize. The axes are created once
	    // and then only rescaled.
	    if (img==null || gw!=getSize().width || gh!=getSize().height) {
		/* creer un buffer pour le graphique */
		gw=getSize().width;  gh=getSize().height;
		img=createImage(gw,gh);
		pg=img.getGraphics();
		g1=pg;
		pg.setFont(new Font("Arial", Font.PLAIN, 10));
		
		/* definir les bornes du repere la premiere fois */
		if (R==null) {
		    R=new Repere(gw/2, gh/2, gw,gh,80, 80);
		    COr=new Cercle(new Pt(0,0),r);
		    VOi=new Vector<PointSurCercle>();
		    Vcouleur=new Vector<Color>();
		    // Forces the points to be generated on the first paint, since the constructor never
		    // sets this flag.
		    chgtn=true;
		} else R.MAJ(gw/2, gh/2, gw,gh,80, 80) ;
	    }
	    
	    //Mise a jour des points si changement de n : création et couleur
	    if (chgtn) {
		chgtn=false;
		// A new n discards every point and colour. Points get fresh random angles on the unit
		// circle and one colour per two points.
		VOi.removeAllElements();
		Vcouleur.removeAllElements();
		for (int i=0;i<n ;i++){
		    VOi.addElement(new PointSurCercle(alea.nextDouble()*2*Math.PI,COr));
		    if (i%2==0) Vcouleur.addElement(new Color(alea.nextFloat(),alea.nextFloat(),alea.nextFloat()));
		}
	    }
	    
	    pg=g1;
	    
	    /* dessin de la figure */
	    pg.setColor(getBackground());
	    pg.fillRect(0,0,R.XMAX,R.YMAX);
      
	    pg.setColor(Color.BLACK);
	    R.cadre(pg);
      
	    pg.setColor(Color.RED);
	    R.trace(pg);
      
	    PointSurCercle P;
      
	    for (int i=0;i<VOi.size();i++) {
		P=VOi.elementAt(i);
		pg.setColor(Color.RED);
		P.trace("",R,pg);
	    
		pg.setColor(Color.GREEN);
		Cercle C1=new Cercle(P,r);
		C1.trace("",R,pg); // trace un cerce de rayon r
	    }
	    
	    // Each top-level call starts from the pair (i, j), so nothing extra is drawn at step 0 or
	    // with a single point.
	    if (n1>0 && n>1) {
		for (int i=0;i<VOi.size();i++) for (int j=i+1;j<VOi.size();j++) recursion(1,VOi.elementAt(i),j,pg);
	    }
	    

	
	    /* le mettre a cet endroit */
	    g.drawImage(img,0,0,this);
	}

    
    
	/* gere le debut de deplacement des points d'origine sur le cerce*/	
	public void mousePressed(MouseEvent e) {
	    int X=e.getX();
	    int Y=e.getY();
	    PointSurCercle P;
      
	    id=-1;
	    for (int i=0;i<VOi.size();i++) {
		P=VOi.elementAt(i);
		// The assignment flags the hit point as dragged. Only the first point found under the
		// cursor is taken.
		if (P.deplace=P.zone(X,Y,R)) {
		    id=i;
		    break;
		}
		
	    }
	   
	}

	/* gere le deplacement des points d'origine sur le cercle*/
	public void mouseDragged(MouseEvent e) {
	    if (id>=0) { 
		VOi.elementAt(id).bouge(e.getX(),e.getY(),R);
	    	}
	    repaint();
	}

	/* gere la fin de deplacement d'objets */
	public void mouseReleased(MouseEvent e) {
	    if (id>=0) {
		VOi.elementAt(id).deplace=false;
		id=-1;
	    }
	}
    
	/* gere le curseur en fonction de sa situation*/
	public void mouseMoved(MouseEvent e) {
	    int i;
	    int X=e.getX();
	    int Y=e.getY();
      
	    for (i=0;i<VOi.size();i++) if (VOi.elementAt(i).zone(X,Y,R)) break;
      
	    if (i<VOi.size()) setCursor(new Cursor(Cursor.HAND_CURSOR));
	    else setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/* ne rien faire */
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
    }
    
    
    
    /* constructeur */
    public clifford(String t) {
	super(t);

	setLayout(new BorderLayout());
	JPanel pb=new JPanel();
	add(pb,BorderLayout.NORTH);

	n1=0;
	n=3;
	pb.add(tf=new JTextField(Integer.toString(n),10));
	pb.add(Ok=new JButton("Ok"));
	Ok.addActionListener(this);
	pb.add(Precedent=new JButton("<<"));
	Precedent.addActionListener(this);
	pb.add(Suivant=new JButton(">>"));
	Suivant.addActionListener(this);
	pb.add(ln1=new JLabel(Integer.toString(n1)));
	alea=new Random();
	add(dessin,BorderLayout.CENTER);
    }

    /* gere les boutons pour l'application */
    public void actionPerformed(ActionEvent e) {
	    if (e.getSource()==Ok) {
		int nb=n;
		try {
		    // Unparsable text keeps the current n.
		    nb=Integer.parseInt(tf.getText().trim());
		} catch (NumberFormatException exc) {};
		nb=Math.max(1,nb);    // au moins 1 point
		chgtn=true;
		n=nb;
		tf.setText(Integer.toString(n));
		// The step counter restarts whenever the points are regenerated.
		n1=0;
		ln1.setText(Integer.toString(n1));
		dessin.repaint();
	    }

	    else if (e.getSource()==Suivant) {
		// Caps the step at n-1, the deepest depth the recursion can reach.
		if (n1<n-1) n1++;
		dessin.repaint();
		ln1.setText(Integer.toString(n1));
	    }
	    
	    else if (e.getSource()==Precedent) {
		if (n1>0) n1--;
		dessin.repaint();
		ln1.setText(Integer.toString(n1));
	    }
	}
    
    /* la fonction principale */
    public static void main(String[] args) {
	clifford frame=new clifford("Les cercles de Clifford");

	frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      
	frame.setSize(500,500);
	frame.setVisible(true);
    }
}
