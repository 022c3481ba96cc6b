/*
 * Custom view drawing a vertical timeline marker: a filled circle at (40, 50), a line running down
 * from it, and a second circle at the bottom. setGoLine and setOutLine switch which parts take
 * color_2E89FB and which take #C8C8C8, then invalidate so onDraw repaints with the new paints. All
 * coordinates are fixed pixels, not scaled to the view's size.
 */
package zl.com.baoanapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import zl.com.baoanapp.R;

public class DrawCircle extends View {
    /**
     * Centre of the top circle; nothing changes it after construction, so only the colours vary
     * between draws.
     */
    private float currentX = 40;
    private float currentY = 50;
    Paint currentCirclePaint = new Paint();
    Paint linePaint = new Paint();
    Paint endCirclePaint = new Paint();

    public DrawCircle(Context context) {super(context);}
    /**
     * Used when inflated from layout XML; it starts in the same colour scheme that setGoLine sets.
     */
    public DrawCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentCirclePaint.setColor(getResources().getColor(R.color.color_2E89FB));
        endCirclePaint.setColor(Color.parseColor("#C8C8C8"));
        linePaint.setColor(getResources().getColor(R.color.color_2E89FB));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(currentX, currentY, 15, currentCirclePaint);
        // Set on every draw; without it Paint's default width of zero draws only a hairline.
        linePaint.setStrokeWidth(8);
        // Starts at currentY + 15, the bottom edge of the radius-15 top circle (65 here), and ends
        // at 720, the top edge of the bottom circle centred at 735, so the line joins both
        // circles.
        canvas.drawLine(currentX, currentY + 15, currentX, 720, linePaint);
        canvas.drawCircle(currentX, 735, 15, endCirclePaint);
    }

    /**
     * Inverted scheme: the top circle and the line take #C8C8C8 while the end circle takes
     * color_2E89FB.
     */
    public void setOutLine(){
        currentCirclePaint.setColor(Color.parseColor("#C8C8C8"));
        endCirclePaint.setColor(getResources().getColor(R.color.color_2E89FB));
        linePaint.setColor(Color.parseColor("#C8C8C8"));
        invalidate();
    }

    public void setGoLine(){
        currentCirclePaint.setColor(getResources().getColor(R.color.color_2E89FB));
        endCirclePaint.setColor(Color.parseColor("#C8C8C8"));
        linePaint.setColor(getResources().getColor(R.color.color_2E89FB));
        invalidate();
    }
}
