import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starts the MIDlet Main in MicroEmulator without a window, as the program starts, and acts on its
 * current screen as a user does.
 */
public abstract class MidletTest {

    @Before
    public void startMidlet() throws Exception {
        Main.instance = null;
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main"});
        for (int i = 0; i < 500 && (Main.instance == null || !(current() instanceof MenuScreen)); i++) {
            Thread.sleep(10);
        }
        assertTrue(current() instanceof MenuScreen);
    }

    static Displayable current() {
        return Main.instance == null ? null : Main.instance.display.getCurrent();
    }

    /** Waits until the display has handled every screen change asked for so far. */
    static void settle() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        Main.instance.display.callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** Presses the device's key for a game action, such as Canvas.DOWN, on the current canvas. */
    static void press(int gameAction) throws InterruptedException {
        BaseCanvas canvas = (BaseCanvas) current();
        canvas.keyPressed(canvas.getKeyCode(gameAction));
        settle();
    }

    /** Chooses the current screen's command that has this label. */
    static void command(String label) throws Exception {
        Displayable screen = current();
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object c : (Vector<?>) getCommands.invoke(screen)) {
            if (((Command) c).getLabel().equals(label)) {
                ((CommandListener) screen).commandAction((Command) c, screen);
                settle();
                return;
            }
        }
        fail("no command " + label);
    }

    /** A Graphics that records the strings and chars a screen paints, with the y of each string. */
    static final class Recorder extends Graphics {
        final List<String> strings = new ArrayList<String>();
        final List<Integer> ys = new ArrayList<Integer>();
        final StringBuilder chars = new StringBuilder();
        private Font font = Font.getDefaultFont();

        static Recorder paint(Displayable screen) throws Exception {
            Recorder g = new Recorder();
            screen.getClass().getMethod("paint", Graphics.class).invoke(screen, g);
            return g;
        }

        public void drawString(String s, int x, int y, int anchor) {
            strings.add(s);
            ys.add(y);
        }

        public void drawChar(char c, int x, int y, int anchor) {
            chars.append(c);
        }

        public void setFont(Font f) {
            font = f;
        }

        public Font getFont() {
            return font;
        }

        public void setColor(int rgb) {
        }

        public void fillRect(int x, int y, int w, int h) {
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
        }

        public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) {
        }

        public void setClip(int x, int y, int w, int h) {
        }

        public void translate(int x, int y) {
        }
    }
}
