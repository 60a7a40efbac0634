/*
 * Unit tests against circle C, with centre (1,2) and radius 2, and a frame R with origin pixel
 * (100,100), a 200x200 drawing and 10 pixels per unit.
 */
package geo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PointSurCercleTest {
  static final double E=1e-9;
  Cercle C=new Cercle(1,2,2);
  Repere R=new Repere(100,100,200,200,10,10);

  /* les trois constructeurs : position et angle dans ]-pi,pi] */
  @Test
  void angles() {
    // 3π/2 gives (1,0), with the angle reported as -π/2.
    PointSurCercle P=new PointSurCercle(3*Math.PI/2,C);
    assertEquals(1,P.x,E);  assertEquals(0,P.y,E);  assertEquals(-Math.PI/2,P.a,E);
    assertEquals(Math.PI/4,new PointSurCercle(2,3,C).a,E);
    assertEquals(3*Math.PI/4,new PointSurCercle(0,3,C).a,E);
    assertEquals(-3*Math.PI/4,new PointSurCercle(0,1,C).a,E);
    assertEquals(-Math.PI/2,new PointSurCercle(1,0,C).a,E);
    assertEquals(Math.PI,new PointSurCercle(-1,2,C).a,E);
    // With a negative radius the angle is 0.
    assertEquals(0,new PointSurCercle(5,5,new Cercle(0,0,-1)).a,E);
    /* un pixel : le point garde ses coordonnees */
    P=new PointSurCercle(130,70,C,R);
    // Pixel (130,70) maps to (3,3), and atan2(1,2) from the centre equals atan(0.5).
    assertEquals(3,P.x,E);  assertEquals(3,P.y,E);  assertEquals(Math.atan(0.5),P.a,E);
  }

  @Test
  void MAJ() {
    PointSurCercle P=new PointSurCercle(0,C);
    // Changing the centre to (0,2) and setting the angle to π/2 makes MAJ give (0,4).
    C.Ox=0;  P.a=Math.PI/2;
    P.MAJ();
    assertEquals(0,P.x,E);  assertEquals(4,P.y,E);
  }

  /* bouge seulement en deplacement, sur un cercle defini, et dans le dessin */
  @Test
  void bouge() {
    PointSurCercle P=new PointSurCercle(0,C);
    P.bouge(110,60,R);
    assertEquals(3,P.x,E);
    P.deplace=true;
    // Pixel 210 lies outside the 200-pixel drawing, so the point stays.
    P.bouge(210,60,R);
    assertEquals(3,P.x,E);
    P.bouge(110,60,R);
    // Pixel (110,60) is (1,4), straight above the centre.
    assertEquals(Math.PI/2,P.a,E);  assertEquals(1,P.x,E);  assertEquals(4,P.y,E);
    PointSurCercle Q=new PointSurCercle(0,new Cercle(0,0,-1));
    Q.deplace=true;
    Q.bouge(110,60,R);
    assertEquals(0,Q.a,E);
  }
}
