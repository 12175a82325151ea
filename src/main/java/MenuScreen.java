/*
 * Menu screen of four entries drawn as centered text with a rounded frame around the selected one.
 * Up and down move the selection and set a scroll offset that paintContent eases back to zero 2
 * pixels per frame, so the frame slides to its new item; fire opens the chosen screen or exits.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends TitledScreen {
    private String[] items = {
        "DEC в ???",
        "??? в ???",
        "О программе",
        "Выход"
	};

    private int itemsTop;
	private int itemHeight = Fonts.textFont.getHeight() + 2;
	private int selected = 0;
    private int scroll = 0;



	public MenuScreen() {
		super("Notations");
		// Items start a sixth of the way down the content area.
		itemsTop = contentHeight / 6;
	}

	public final void paintContent(Graphics g, int w) {

        int scrolledTop = itemsTop + scroll;
        int selectedY = scrolledTop + selected * itemHeight;
		g.setFont(Fonts.textFont);
		g.setColor(Colors.itemColor);
		for (int i = 0; i < items.length; i++) {
			if (i != selected) {
				g.drawString(items[i], w / 2, itemsTop + i * itemHeight, Graphics.HCENTER | Graphics.TOP);
			}
		}
		g.setColor(Colors.textColor);
		g.drawRoundRect(5, selectedY , w - 10, itemHeight, 15, 15);
		g.drawString(items[selected], w / 2, itemsTop + selected * itemHeight, Graphics.HCENTER | Graphics.TOP);

        // Eases scroll toward zero by 2 pixels; with itemHeight 18, a move down sets -18, so the
        // frame starts one item up and reaches its item in 9 frames, and min and max keep an odd
        // height from overshooting zero.
        if (scroll < 0){
            scroll = Math.min(scroll + 2, 0);
        } else if (scroll > 0){
            scroll = Math.max(scroll - 2, 0);
        }

        // Repaints until a frame has been drawn at scroll zero, so the last one sits on its item.
        if (scrolledTop != itemsTop){
            repaintContent();
        }
	}

    public final void handleKey(int keyCode, byte type) {
        // type 2 is key release
        if (type != 2) {
            int gameAction = getGameAction(keyCode);
            if (gameAction == Canvas.UP) {
                if (selected > 0){
                    --selected;
                    scroll = itemHeight;
                }
            } else if (gameAction == Canvas.DOWN) {
                if (selected < items.length-1){
                    scroll = -itemHeight;
                    ++selected;
                }
            }
            else if (gameAction == Canvas.FIRE) {

                // Indices follow the items array order; the about entry passes its own label as
                // the text screen's title.
                switch(selected)
                {
                    case 0:
                        Main.instance.display.setCurrent(new DecimalToBaseForm());
                        break;
                    case 1:
                        Main.instance.display.setCurrent(new BaseConversionForm());
                        break;
                    case 2:
                        Main.instance.display.setCurrent(new TextScreen(this.items[2]));
                        break;
                    case 3:
                        Main.instance.destroyApp(true);
                        break;
                }
            }
        }
        repaintContent();
	}
}
