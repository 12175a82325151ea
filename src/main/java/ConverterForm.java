/*
 * Converts a number typed in one base into another base. The calc or select command parses both
 * base fields and checks that each lies in 2–36. It then parses the number with Long.parseLong in
 * the source base and writes Long.toString of that value in the target base into the result field.
 * Input errors are shown as alerts over the current screen, and the back command returns to the
 * main menu.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

public final class ConverterForm extends Form implements CommandListener {
    private Command backCommand;
    private Command calcCommand;
    /**
     * Any text is accepted, so letter digits such as "ff" can be typed. The base fields are
     * numeric, at most two characters.
     */
    private TextField numberField = new TextField("Исходное число", "", 10, TextField.ANY);
    private TextField resultField;
    private TextField sourceBaseField = new TextField("Система счисления этого числа", "", 2, TextField.NUMERIC);
    private TextField targetBaseField = new TextField("Система счисления, в которую переводим", "", 2, TextField.NUMERIC);

    public ConverterForm() {
        super("??? в ???");
        this.resultField = new TextField("Результат", "", 256, TextField.ANY);
        this.calcCommand = new Command("Расчет", Command.OK, 1);
        this.backCommand = new Command("На главную", Command.BACK, 2);
        addCommand(this.calcCommand);
        addCommand(this.backCommand);
        append(this.numberField);
        append(this.sourceBaseField);
        append(this.targetBaseField);
        append(this.resultField);
        setCommandListener(this);
    }

    private static void showError(String header, String message, AlertType type) {
        // Passing the current displayable as the next screen makes the display come back to this
        // form once the alert is dismissed.
        Main.instance.display.setCurrent(new Alert(header, message, null, type), Main.instance.display.getCurrent());
    }

    public final void commandAction(Command c, Displayable s) {
        if (c.equals(List.SELECT_COMMAND) || c.equals(this.calcCommand)) {
            // These defaults and the zero result stay in place when the matching parse below
            // throws.
            int base = 10;
            int target = 16;
            long result = 0;
            try {
                base = Integer.parseInt(this.sourceBaseField.getString().trim());
                target = Integer.parseInt(this.targetBaseField.getString().trim());
            } catch (NumberFormatException e) {
                showError("Ошибка", "Неверное число в качестве основания", AlertType.ERROR);
            }
            // 2–36 is the radix range that Long.parseLong and Long.toString accept, since digits
            // run 0-9 then a-z.
            if (base < 2 || base > 36 || target < 2 || target > 36) {
                showError("Ошибка", "Основание должно быть от 2 до 36", AlertType.ERROR);
                return;
            }
            try {
                // Example: "ff" in base 16 gives 255, and target 2 then writes "11111111". A
                // leading minus sign carries through, so "-ff" gives "-11111111".
                result = Long.parseLong(this.numberField.getString().trim(), base);
            } catch (NumberFormatException e2) {
                showError("Ошибка", "Неверное число для конвертирования", AlertType.ERROR);
            }
            this.resultField.setString(Long.toString(result, target));
        }
        // This check runs separately from the calc branch, so only the back command reaches it.
        if (c.equals(this.backCommand)) {
            Main.instance.display.setCurrent(Main.instance.menu);
        }
    }
}
