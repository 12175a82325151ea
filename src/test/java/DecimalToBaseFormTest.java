/*
 * Opens the first menu item and checks the decimal-to-base form. Choosing Далее with a number and
 * a base shows the division steps on a canvas, and empty or out-of-range input brings up an Alert
 * instead.
 */
import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DecimalToBaseFormTest extends MidletTest {

    @Before
    public void openForm() throws Exception {
        press(Canvas.FIRE);
        assertTrue(current() instanceof DecimalToBaseForm);
    }

    private static void next(String number, String base) throws Exception {
        Form form = (Form) current();
        ((TextField) form.get(0)).setString(number);
        ((TextField) form.get(1)).setString(base);
        command("Далее");
    }

    @Test
    public void drawsTheDivisionStepsAndZeroReturnsToTheMenu() throws Exception {
        next("29", "8");
        assertTrue(current() instanceof DivisionStepsScreen);
        Recorder g = Recorder.paint(current());
        assertTrue(g.strings.contains("29D = 35"));
        // 29 divided by 8 is 3 remainder 5, then 3 divided by 8 is 0 remainder 3, so the
        // remainders are drawn as chars in the order 5, 3, while the result line reads 35.
        assertEquals("53", g.chars.toString());

        ((BaseCanvas) current()).keyPressed(Canvas.KEY_NUM0);
        settle();
        assertTrue(current() instanceof MenuScreen);
    }

    @Test
    public void emptyOrOutOfRangeInputRaisesAnAlert() throws Exception {
        for (String[] input : new String[][] {{"", "8"}, {"29", "1"}, {"29", "37"}}) {
            Form form = (Form) current();
            next(input[0], input[1]);
            assertTrue(Arrays.toString(input), current() instanceof Alert);
            // The Alert replaces the form, so the form is put back and the change awaited before
            // the next input is tried.
            Main.instance.display.setCurrent(form);
            settle();
        }
    }

    @Test
    public void mainCommandReturnsToTheMenu() throws Exception {
        command("На главную");
        assertTrue(current() instanceof MenuScreen);
    }
}
