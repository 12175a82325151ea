/*
 * Opens the second menu item and checks the base conversion form. Filling its first three text
 * fields and choosing Расчет writes the result to the fourth field, while a bad base or number
 * brings up an Alert.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseConversionFormTest extends MidletTest {
    private Form form;

    @Before
    public void openForm() throws Exception {
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        form = (Form) current();
        assertTrue(form instanceof BaseConversionForm);
    }

    private TextField field(int index) {
        return (TextField) form.get(index);
    }

    private void calculate(String number, String from, String to) throws Exception {
        field(0).setString(number);
        field(1).setString(from);
        field(2).setString(to);
        command("Расчет");
    }

    @Test
    public void convertsBetweenAnyBases() throws Exception {
        // ff in base 16 is 255, which is eight ones in base 2.
        calculate("ff", "16", "2");
        assertEquals("11111111", field(3).getString());
    }

    @Test
    public void baseOutOfRangeRaisesAnAlertAndKeepsTheResult() throws Exception {
        // A known value goes in first, so the test can show that a failed calculation leaves the
        // result field untouched.
        field(3).setString("7");
        calculate("ff", "40", "2");
        assertTrue(current() instanceof Alert);
        assertEquals("7", field(3).getString());
    }

    @Test
    public void numberNotInItsBaseRaisesAnAlert() throws Exception {
        // The digits 2 and 9 are not valid in base 2.
        calculate("29", "2", "10");
        assertTrue(current() instanceof Alert);
    }

    @Test
    public void mainCommandReturnsToTheMenu() throws Exception {
        command("На главную");
        assertTrue(current() instanceof MenuScreen);
    }
}
