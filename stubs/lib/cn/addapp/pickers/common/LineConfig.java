// Stands in for cn.addapp.pickers.common.LineConfig (pickers library): the style of the divider lines
// around the wheels of a picker.
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFFDDDDDD;
    private int alpha = 255;
    private boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    /** 0 (clear) to 255 (opaque). */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The colour with the alpha applied. */
    public int getColor() {
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    public boolean isVisible() {
        return visible;
    }
}
