/*
 * Drives the window opened by clifford.main as a user would, with a Robot that moves and clicks
 * the mouse and reads screen pixels. The tests run in a fixed order and share one window, so each
 * test starts from what the previous one left: the number of points, the level shown and where the
 * points are. Plane coordinates become screen pixels by adding the drawing's position on screen to
 * the pixel offsets from clifford.R, and each mouse action is followed by a wait for the repaint.
 */
import static org.junit.jupiter.api.Assertions.*;

import geo.PointSurCercle;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.*;

/* la fenetre ouverte par main, utilisee a l'ecran comme par un utilisateur (sous Xvfb) */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class cliffordTest {
  static clifford f;
  static Robot robot;

  @BeforeAll
  static void ouvre() throws Exception {
    clifford.main(new String[0]);
    // Keeps the open frame that is a clifford instance; if there is none, f stays null and every
    // test fails.
    for (Frame F : Frame.getFrames()) if (F instanceof clifford) f=(clifford)F;
    robot=new Robot();
    attend();
  }

  /* laisser la fenetre se redessiner */
  static void attend() {
    // Waits for idle, pauses, then waits again, since a repaint can be queued after the first
    // idle.
    robot.waitForIdle();  robot.delay(300);  robot.waitForIdle();
  }

  /* le pixel a l'ecran du point (x,y) */
  static Point ecran(double x, double y) {
    Point o=f.dessin.getLocationOnScreen();
    return new Point(o.x+clifford.R.X(x), o.y+clifford.R.Y(y));
  }

  /* la couleur c est-elle autour du pixel du point (x,y) ? */
  static boolean couleur(double x, double y, Color c) {
    Point p=ecran(x,y);
    BufferedImage im=robot.createScreenCapture(new Rectangle(p.x-1,p.y-1,3,3));
    // A 3x3 area absorbs one pixel of rounding; an exact RGB match on any of the nine pixels is
    // enough.
    for (int i=0;i<3;i++) for (int j=0;j<3;j++) if (im.getRGB(i,j)==c.getRGB()) return true;
    return false;
  }

  /* le cercle unite de centre (x,y) est-il trace dans la couleur c ? */
  static boolean cercle(double x, double y, Color c) {
    // Samples twelve points 30 degrees apart on the unit circle around (x,y); for example, k=3
    // checks (x, y+1). One match is enough.
    for (int k=0;k<12;k++) if (couleur(x+Math.cos(k*Math.PI/6),y+Math.sin(k*Math.PI/6),c)) return true;
    return false;
  }

  static void clique(JButton b) {
    Point p=b.getLocationOnScreen();
    robot.mouseMove(p.x+b.getWidth()/2, p.y+b.getHeight()/2);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    attend();
  }

  static void entre(String t) throws Exception {
    // Sets the text on the event thread and waits for it, so the text is in place before the
    // click.
    SwingUtilities.invokeAndWait(() -> f.tf.setText(t));
    clique(f.Ok);
  }

  /* les points rouges sur le cercle unite, chacun avec son cercle vert */
  static void pointsVisibles() {
    for (PointSurCercle P : f.VOi) {
      assertEquals(1, Math.hypot(P.x,P.y), 1e-9);
      assertTrue(couleur(P.x,P.y,Color.RED));
      // Each green circle is checked at twice the point's coordinates.
      assertTrue(couleur(2*P.x,2*P.y,Color.GREEN));
    }
  }

  @Test @Order(1)
  void depart() {
    assertEquals("Les cercles de Clifford", f.getTitle());
    assertEquals(3, f.VOi.size());
    pointsVisibles();
    assertTrue(couleur(0,2.5,Color.RED) && couleur(2.5,0,Color.RED));   /* les axes */
    Point o=f.dessin.getLocationOnScreen();
    // Twenty pixels below the drawing's top-left corner must be black, which is the frame's left
    // edge.
    assertEquals(Color.BLACK, robot.getPixelColor(o.x, o.y+20));   /* cadre */
  }

  @Test @Order(2)
  void ok() throws Exception {
    clique(f.Suivant);
    PointSurCercle O0=f.VOi.get(0);
    entre("5");
    assertEquals(5, f.VOi.size());
    assertNotSame(O0, f.VOi.get(0));
    // Entering a count after a level change is expected to reset the label to 0. Invalid text
    // keeps the five points and puts 5 back in the field.
    assertEquals("0", f.ln1.getText());
    pointsVisibles();
    entre("abc");
    assertEquals(5, f.VOi.size());
    assertEquals("5", f.tf.getText());
    entre("-2");
    assertEquals(1, f.VOi.size());
  }

  @Test @Order(3)
  void niveaux() throws Exception {
    entre("3");
    PointSurCercle O0=f.VOi.get(0), O1=f.VOi.get(1), O2=f.VOi.get(2);
    // The sum of the three points is the centre expected for the level-2 circle.
    double Sx=O0.x+O1.x+O2.x, Sy=O0.y+O1.y+O2.y;
    clique(f.Suivant);
    assertEquals("1", f.ln1.getText());
    assertTrue(couleur(O0.x+O1.x,O0.y+O1.y,Color.BLACK));
    Color c=f.Vcouleur.get(0);
    assertFalse(cercle(Sx,Sy,c));
    clique(f.Suivant);
    // Two more clicks still show 2, so with three points the level is expected to stop there.
    clique(f.Suivant);
    assertEquals("2", f.ln1.getText());
    /* le cercle de centre O0+O1+O2 */
    assertTrue(cercle(Sx,Sy,c));
    // Three clicks from 2 are expected to stop at 0.
    for (int i=0;i<3;i++) clique(f.Precedent);
    assertEquals("0", f.ln1.getText());
    assertFalse(couleur(O0.x+O1.x,O0.y+O1.y,Color.BLACK));
  }

  @Test @Order(4)
  void deplacement() throws Exception {
    entre("2");
    clique(f.Suivant);
    PointSurCercle O0=f.VOi.get(0), O1=f.VOi.get(1);
    Point p=ecran(O0.x,O0.y);
    robot.mouseMove(p.x,p.y);
    attend();
    assertEquals(Cursor.HAND_CURSOR, f.dessin.getCursor().getType());
    /* vers un pixel hors du cercle, a un quart de tour */
    Point q=ecran(-1.5*O0.y,1.5*O0.x);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    // A middle step makes the motion a drag, not a jump.
    robot.mouseMove((p.x+q.x)/2,(p.y+q.y)/2);
    robot.mouseMove(q.x,q.y);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    attend();
    Point o=f.dessin.getLocationOnScreen();
    // The dragged point is expected to take the angle of the released pixel, seen from the origin.
    assertEquals(Math.atan2(clifford.R.y(q.y-o.y),clifford.R.x(q.x-o.x)), O0.a, 1e-9);
    pointsVisibles();
    assertTrue(couleur(O0.x+O1.x,O0.y+O1.y,Color.BLACK));
    robot.mouseMove(q.x+1,q.y);
    attend();
    assertEquals(Cursor.DEFAULT_CURSOR, f.dessin.getCursor().getType());
  }

  @Test @Order(5)
  void redimension() throws Exception {
    SwingUtilities.invokeAndWait(() -> f.setSize(700,600));
    attend();
    assertEquals(f.dessin.getWidth()/2, clifford.R.X(0));
    assertEquals(f.dessin.getHeight()/2, clifford.R.Y(0));
    pointsVisibles();
  }
}
