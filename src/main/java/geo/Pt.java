package geo;

import java.awt.Graphics;

public class Pt {
  public double x, y;

  /* constructeur */
  public Pt(double x, double y) {
    this.x=x;
    this.y=y;
  }

  /* trace le point (un petit disque dans la couleur courante) et son nom */
  public void trace(String nom, Repere R, Graphics g) {
    int X=R.X(x), Y=R.Y(y);
    // The 5x5 box starting at X-2, Y-2 centres the disc on the pixel.
    g.fillOval(X-2,Y-2,5,5);
    g.drawString(nom,X+4,Y-4);
  }
}
