package geo;

import java.awt.Graphics;

public class Cercle {
  public double Ox, Oy, r;
  public boolean defini;   /* le cercle existe */

  /* constructeurs */
  public Cercle(Pt O, double r) {
    this(O.x,O.y,r);
  }

  public Cercle(double x, double y, double r) {
    Ox=x;  Oy=y;
    this.r=r;
    // A negative radius means there is no circle; radius 0 still counts as defined.
    defini=(r>=0);
  }

  /* trace le cercle a l'echelle du repere, et son nom */
  public void trace(String nom, Repere R, Graphics g) {
    // Oy+r gives the top edge of the bounding box, since screen Y grows downward.
    int X1=R.X(Ox-r), Y1=R.Y(Oy+r);
    g.drawOval(X1,Y1,R.X(Ox+r)-X1,R.Y(Oy-r)-Y1);
    g.drawString(nom,R.X(Ox+r)+2,R.Y(Oy));
  }
}
