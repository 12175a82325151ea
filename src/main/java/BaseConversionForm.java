/*
 * Form converting a number typed in one base into another base, both from 2 to 36. The calc
 * command parses the bases and the number and writes the converted text to the result field,
 * raising an error alert over the form on bad input; the back command returns to Main's shared
 * menu.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

public final class BaseConversionForm extends Form implements CommandListener {

    private Command calcCommand, mainCommand;

    private TextField numberField, targetBaseField, sourceBaseField, resultField;

    public BaseConversionForm() {
        super("??? в ???");

        numberField = new TextField("Исходное число", "", 10, TextField.ANY);
        sourceBaseField = new TextField("Система счисления этого числа", "", 2, TextField.NUMERIC);
        targetBaseField = new TextField("Система счисления, в которую переводим", "", 2, TextField.NUMERIC);
        resultField = new TextField("Результат", "", 256, TextField.ANY);

        calcCommand = new Command("Расчет", Command.OK, 1);
        mainCommand = new Command("На главную", Command.BACK, 2);


        addCommand(calcCommand);
        addCommand(mainCommand);

        append(numberField);
        append(sourceBaseField);
        append(targetBaseField);
        append(resultField);

        setCommandListener(this);
    }

	/**
	 * The alert returns to the current screen when dismissed, so the user lands back on this form
	 * with its fields kept.
	 */
	private static void showError( String s ) {
		Main.instance.display.setCurrent(
			new Alert("Ошибка", s, null, AlertType.ERROR),
			Main.instance.display.getCurrent()
		);
	}

    public final void commandAction(Command command, Displayable displayable) {
		if (command.equals(List.SELECT_COMMAND) || command.equals(calcCommand)) {
            int sourceBase = 10, targetBase = 16;
            long result = 0;

            try{
                // A base that fails to parse leaves its default of 10 or 16 in place after the
                // alert, and the range check below still runs on it.
                sourceBase = Integer.parseInt(sourceBaseField.getString().trim());
                targetBase = Integer.parseInt(targetBaseField.getString().trim());
            } catch (Exception e){
                showError("Неверное число в качестве основания");
            }

            // Long.parseLong rejects radixes outside 2 to 36, the span of digits 0-9 plus letters
            // a-z.
            if (sourceBase < 2 || sourceBase > 36 || targetBase < 2 || targetBase > 36) {
                showError("Основание должно быть от 2 до 36");
                return;
            }

            // When the number does not parse in the source base, result stays 0 and "0" is written as
            // the result.
            try {
                result = Long.parseLong(numberField.getString().trim(), sourceBase);
            }catch (Exception e) {
                showError("Неверное число для конвертирования");
            }

            // Digits above 9 come out lowercase, e.g. 255 from base 10 to 16 gives ff; the
            // 10-character input limit keeps even zzzzzzzzzz in base 36 within a long.
            resultField.setString(Long.toString(result, targetBase));

            return;
        } else if (command.equals(mainCommand)) {
            Main.instance.display.setCurrent(Main.instance.menu);
        }
    }

}
