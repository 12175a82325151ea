/*
 * Opens the third menu item, a scrolling text screen, and checks its wrapping and scrolling by
 * comparing what successive paints draw into a Recorder. Key presses and taps go to the screen.
 * Each check then reads the lines drawn after the title, with their y positions, to tell whether
 * and how far the view moved.
 */
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TextScreenTest extends MidletTest {
    private TextScreen screen;

    @Before
    public void openAbout() throws Exception {
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        screen = (TextScreen) current();
    }

    private Recorder view() throws Exception {
        return Recorder.paint(screen);
    }

    /** The text lines drawn, without the title. */
    private static List<String> lines(Recorder g) {
        // The first string drawn is the title.
        return g.strings.subList(1, g.strings.size());
    }

    private static boolean same(Recorder a, Recorder b) {
        // Two views count as equal only if the same strings are drawn at the same y positions.
        return a.strings.equals(b.strings) && a.ys.equals(b.ys);
    }

    /** Presses the key until the view stops changing and returns that view. */
    private Recorder scrollToEnd(int gameAction) throws Exception {
        Recorder view = view();
        for (int i = 0; i < 100; i++) {
            press(gameAction);
            Recorder next = view();
            // An unchanged view means the last press had no effect, so the scroll limit has been
            // reached.
            if (same(view, next)) {
                return view;
            }
            view = next;
        }
        // fail throws, so the return below is never reached, but Java still requires one.
        fail("scrolling did not stop");
        return null;
    }

    @Test
    public void showsTheWrappedTextDownScrollsByALineAndUpReturnsToTheTop() throws Exception {
        Recorder top = view();
        assertTrue(lines(top).size() > 3);
        for (String line : lines(top)) {
            assertTrue(line, Font.getDefaultFont().stringWidth(line) < screen.contentWidth);
        }

        press(Canvas.DOWN);
        assertEquals(lines(top).get(1), lines(view()).get(0));
        assertFalse(same(top, scrollToEnd(Canvas.DOWN)));
        assertTrue(same(top, scrollToEnd(Canvas.UP)));
    }

    @Test
    public void rightPagesToTheLastLineLeftReturnsToTheTopAndFireToTheMenu() throws Exception {
        Recorder top = view();
        press(Canvas.RIGHT);
        // An index above 1 means RIGHT moved further than the single line that DOWN moves.
        assertTrue(lines(top).indexOf(lines(view()).get(0)) > 1);

        Recorder end = scrollToEnd(Canvas.RIGHT);
        press(Canvas.DOWN);
        assertTrue(same(end, view()));

        assertTrue(same(top, scrollToEnd(Canvas.LEFT)));
        press(Canvas.FIRE);
        assertTrue(current() instanceof MenuScreen);
    }

    @Test
    public void tapOnTheLowerMiddleScrollsAndOneInTheMiddleReturnsToTheMenu() throws Exception {
        Recorder top = view();
        // A tap 5 pixels above the bottom edge, centred horizontally, acts like DOWN.
        // pointerPressed is called directly, so settle follows it as press would.
        screen.pointerPressed(screen.width / 2, screen.height - 5);
        settle();
        assertEquals(lines(top).get(1), lines(view()).get(0));

        screen.pointerPressed(screen.width / 2, screen.height / 2);
        settle();
        assertTrue(current() instanceof MenuScreen);
    }
}
