package geo;

public class PointLibre extends Pt {
  public boolean defini=true;   /* le point existe */
  public boolean deplace;       /* le point est en cours de deplacement */

  /* constructeurs */
  public PointLibre(double x, double y) {
    super(x,y);
  }

  /* a partir d'un pixel de l'ecran */
  public PointLibre(int X, int Y, Repere R) {
    super(R.x(X),R.y(Y));
  }

  /* le pixel (X,Y) est-il sur le point ? */
  public boolean zone(int X, int Y, Repere R) {
    // The hit test is a 7x7-pixel square around the point's pixel, not a disc.
    return Math.abs(R.X(x)-X)<=3 && Math.abs(R.Y(y)-Y)<=3;
  }
}
