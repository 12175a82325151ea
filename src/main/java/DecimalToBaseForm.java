/*
 * Form that collects a decimal number and a target base, checks them, and opens a
 * DivisionStepsScreen that draws the repeated division; rejected input raises an error alert over
 * the form instead. The back command returns to Main's shared menu.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

public final class DecimalToBaseForm extends Form implements CommandListener {

    private Command nextCommand, mainCommand;

    private TextField numberField;
    private TextField targetBaseField;

    public DecimalToBaseForm(){
        super("Десятичная в ???");

        numberField = new TextField("Исходное число в десятичной системе счисления", "", 10, TextField.NUMERIC );
        targetBaseField = new TextField("Система счисления, в которую переводим", "", 2, TextField.NUMERIC);

        nextCommand = new Command("Далее", Command.OK, 1);
        mainCommand = new Command("На главную", Command.BACK, 2);

        addCommand(nextCommand);
        addCommand(mainCommand);

        append(numberField);
        append(targetBaseField);

        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        long number = 0;
        int base = 0;

		if (command.equals(List.SELECT_COMMAND) || command.equals(nextCommand)) {
			String numberText = "";
            try {
                numberText = numberField.getString();
                String baseText = targetBaseField.getString();
                // Empty fields are caught before parsing so the user gets a specific message
                // instead of the generic bad-data one.
                if ("".equals(numberText) || "".equals(baseText)){
                    showError("Не заполнены поля");
                    return;
                }
                // The NUMERIC field limits the text to 10 characters, so any accepted value,
                // including one with a leading minus, fits in a long.
                number = Long.parseLong(numberField.getString());

                base = Integer.parseInt(targetBaseField.getString());
                // The cap of 36 matches the digits 0-9 and letters a-z that the division screen
                // draws for remainders.
                if (base < 2){
                    showError("Основание должно быть не меньше 2");
                    return;
                } else if (base > 36){
                    showError("Для систем счисления больше 36 просто не хватит символов =(");
                    return;
                }
			} catch (NumberFormatException e) {
				showError("Неверные данные");
				return;
			}

            Main.instance.display.setCurrent(new DivisionStepsScreen(number, base));

		} else if (command.equals(mainCommand)) {
            Main.instance.display.setCurrent(Main.instance.menu);
		}
    }

	private static void showError( String s ) {
		Main.instance.display.setCurrent(
			new Alert("Ошибка", s, null, AlertType.ERROR),
			Main.instance.display.getCurrent()
		);
	}

}
