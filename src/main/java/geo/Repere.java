package geo;

import java.awt.Graphics;

public class Repere {
  public int X0, Y0;       /* pixel de l'origine */
  public int XMAX, YMAX;   /* dimensions du dessin */
  public double ux, uy;    /* pixels par unite sur chaque axe */

  /* constructeur */
  public Repere(int X0, int Y0, int XMAX, int YMAX, double ux, double uy) {
    MAJ(X0,Y0,XMAX,YMAX,ux,uy);
  }

  /* mise a jour, par exemple quand la fenetre change de taille */
  public void MAJ(int X0, int Y0, int XMAX, int YMAX, double ux, double uy) {
    this.X0=X0;  this.Y0=Y0;
    this.XMAX=XMAX;  this.YMAX=YMAX;
    this.ux=ux;  this.uy=uy;
  }

  /* coordonnees -> pixel */
  public int X(double x) {return X0+(int)Math.round(x*ux);}
  /**
   * Screen Y grows downward, hence the minus: with Y0=100 and uy=10, y=3 gives pixel 70.
   */
  public int Y(double y) {return Y0-(int)Math.round(y*uy);}

  /* pixel -> coordonnees (y vers le haut) */
  public double x(int X) {return (X-X0)/ux;}
  public double y(int Y) {return (Y0-Y)/uy;}

  /* le pixel est-il dans le dessin ? */
  public boolean affiche(int X, int Y) {
    // The ranges are half-open: column XMAX and row YMAX are outside.
    return X>=0 && X<XMAX && Y>=0 && Y<YMAX;
  }

  /* le cadre autour du dessin */
  public void cadre(Graphics g) {g.drawRect(0,0,XMAX-1,YMAX-1);}

  /* les deux axes passant par l'origine */
  public void trace(Graphics g) {
    g.drawLine(0,Y0,XMAX,Y0);
    g.drawLine(X0,0,X0,YMAX);
  }
}
