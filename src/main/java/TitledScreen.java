/*
 * Canvas base that paints a background grid, a title and a header line, then clips and shifts the
 * graphics to a content rectangle inset by 5 pixels and hands it to the subclass's paintContent.
 */
import javax.microedition.lcdui.Graphics;

public abstract class TitledScreen extends BaseCanvas
{
	private String title;
	private int titleHeight;

    protected int contentHeight;
    protected int contentWidth;


	public TitledScreen(String title) {
        super();
        this.title = title;
		titleHeight = Fonts.titleFont.getHeight();
        // E.g. on 240x320 with a 20-pixel title font, content is 230x290 starting at (5, 25).
        contentWidth = width - 10;
        contentHeight = height - titleHeight - 10;
	}

    protected void sizeChanged(int newWidth, int newHeight) {
        this.width = newWidth;
        this.height = newHeight;
        contentWidth = width - 10;
        contentHeight = height - titleHeight - 10;
        super.sizeChanged(newWidth, newHeight);
    }

	public void paint(Graphics g) {

        // background
        g.setColor(Colors.backgroundColor);
        g.fillRect(0, 0, width, height);

        // grid
        g.setColor(Colors.gridColor);
        int step = 14 * width / 240; // size of grid cell
        for (int i = 0; i < width; i += step){
            g.drawLine(i, 0, i, height);
        }
        for (int i = 0; i < height; i += step){
            g.drawLine(0, i, width, i);
        }

		g.setFont(Fonts.titleFont);
		g.setColor(Colors.textColor);

        // heading
		g.drawString(title, 5, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(Colors.headerLineColor);
        g.drawLine(0, titleHeight+2, width, titleHeight+2);

        // clipping don't allow paint outside content area
        g.setClip(5, titleHeight + 5, this.contentWidth, this.contentHeight);
        g.translate(5, titleHeight + 5);

		paintContent(g, this.contentWidth);
	}

    protected final void repaintContent(){
        // Asks for a repaint of only the content rectangle, leaving title and grid as painted.
        repaint(5, titleHeight + 5, this.contentWidth, this.contentHeight);
    }

	public abstract void paintContent(Graphics g, int width);
}
