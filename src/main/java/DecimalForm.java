/*
 * Collects a decimal number and a target base, validates them, and opens a DigitsCanvas that draws
 * the division-by-base working for that pair. Bad or empty input raises an alert over this form.
 * The back command returns to the main menu.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

public final class DecimalForm extends Form implements CommandListener {
    private TextField baseField = new TextField("Система счисления, в которую переводим", "", 2, TextField.NUMERIC);
    private Command backCommand;
    private TextField decimalField = new TextField("Исходное число в десятичной системе счисления", "", 10, TextField.NUMERIC);
    private Command nextCommand;

    public DecimalForm() {
        super("Десятичная в ???");
        this.nextCommand = new Command("Далее", Command.OK, 1);
        this.backCommand = new Command("На главную", Command.BACK, 2);
        addCommand(this.nextCommand);
        addCommand(this.backCommand);
        append(this.decimalField);
        append(this.baseField);
        setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable s) {
        if (c.equals(List.SELECT_COMMAND) || c.equals(this.nextCommand)) {
            long decimal = 0;
            int base = 0;
            try {
                // Neither field is trimmed here. An empty field makes parsing throw, which lands
                // in the catch below as "wrong data".
                decimal = Long.parseLong(this.decimalField.getString());
                base = Integer.parseInt(this.baseField.getString());
                // Only the lower bound is checked here. The two-character numeric field caps the
                // base at 99.
                if (base < 2) {
                    showError("Ошибка", "Основание должно быть не меньше 2", AlertType.ERROR);
                    return;
                }
            } catch (NumberFormatException e) {
                showError("Ошибка", "Неверные данные", AlertType.ERROR);
                return;
            }
            // The canvas replaces this form. Its 5 key goes straight to the main menu rather than
            // back here.
            Main.instance.display.setCurrent(new DigitsCanvas(decimal, base));
        }
        if (c.equals(this.backCommand)) {
            Main.instance.display.setCurrent(Main.instance.menu);
        }
    }

    private static void showError(String header, String message, AlertType type) {
        Main.instance.display.setCurrent(new Alert(header, message, null, type), Main.instance.display.getCurrent());
    }
}
