/*
 * Drives the main menu with key presses and checks which screen each item opens, including the
 * last item, which ends the MIDlet.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MenuScreenTest extends MidletTest {

    @Test
    public void upStopsAtTheFirstItemWhichOpensDecimalToBase() throws Exception {
        press(Canvas.UP);
        press(Canvas.FIRE);
        assertTrue(current() instanceof DecimalToBaseForm);
    }

    @Test
    public void downOpensBaseConversionThenAbout() throws Exception {
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertTrue(current() instanceof BaseConversionForm);

        command("На главную");
        // On return to the menu the selection is still on the second item, so one DOWN reaches the
        // third.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertTrue(current() instanceof TextScreen);
    }

    @Test
    public void downStopsAtExitWhichEndsTheMidlet() throws Exception {
        assertSame(Main.instance, MIDletBridge.getCurrentMIDlet());
        for (int i = 0; i < 5; i++) {
            press(Canvas.DOWN);
        }
        MenuScreen menu = (MenuScreen) current();
        // FIRE is sent straight to the canvas with no settle after it, and the MIDlet bridge then
        // reports a MIDlet other than Main.instance.
        menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
        assertNotSame(Main.instance, MIDletBridge.getCurrentMIDlet());
    }
}
