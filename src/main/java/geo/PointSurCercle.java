package geo;

public class PointSurCercle extends PointLibre {
  public double a;
  public Cercle c;
  
  /* constructeurs */
  /* angle quelconque */
  public PointSurCercle(double a, Cercle C) {
    super(C.Ox+C.r*Math.cos(a),C.Oy+C.r*Math.sin(a));
    c=C;
    defini=c.defini;
    // Java's % keeps the sign. An input in [0, 2π) ends in (-π, π], so 3π/2 becomes -π/2.
    this.a=a%(2*Math.PI);
    if (this.a>Math.PI) this.a-=2*Math.PI;
  }

  /* coordonnees d'un point non situe sur le cercle */
  public PointSurCercle(int X, int Y, Cercle C, Repere R) {
    super(X,Y,R);
    defini=C.defini;
    c=C;
    a=(defini)?calcule(R.x(X), R.y(Y),c):0;
  }

  /* calculer l'angle a partir des coordonnees */
  public PointSurCercle(double X, double Y, Cercle C) {
    super(X,Y);
    defini=C.defini;
    c=C;
    a=(defini)?calcule(X,Y,C):0;
  }

  /* fixer l'angle */
  private double calcule(double X, double Y, Cercle c1) {
     X-=c1.Ox;  Y-=c1.Oy;
     // atan alone covers only (-π/2, π/2). The X<0 shift and the wrap bring the result to (-π, π].
     // For example, (-1,-1) gives π/4 + π - 2π = -3π/4.
     if (X!=0) a=Math.atan(Y/X);
     else {
	a=Math.PI/2;
	if (Y<0) a=-a;
     }
     if (X<0) a+=Math.PI;
     if (a>Math.PI) a-=2*Math.PI;
     return a;
  }

  /* recalculer la coordonnees du pointa partir de l'angle*/
  public void MAJ() {
    x=c.Ox+c.r*Math.cos(a);
    y=c.Oy+c.r*Math.sin(a);
  }

   /* reactualiser la position du point suite au deplacement */
  public void bouge(int X, int Y,Repere R) {
	// Only a point flagged at press time moves, and only when the pixel passes R.affiche.
	if (deplace && defini && R.affiche(X, Y)) {
	    a=calcule(R.x(X), R.y(Y),c);
	    MAJ();
	}
	
  }
  
}
