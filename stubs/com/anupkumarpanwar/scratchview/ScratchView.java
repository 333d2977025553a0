// Small working replacement for the scratch view library, which no registry here serves: a solid
// layer over what lies beneath, cleared along a finger's drag, that reports the share cleared.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchView extends View {
    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    /** The layer is kept as a grid of cells, each covered or cleared. */
    private static final int CELLS = 20;
    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private final Paint paint = new Paint();
    private final float brush;
    private IRevealListener listener;
    private boolean revealed;
    private float lastX, lastY;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        brush = 16 * context.getResources().getDisplayMetrics().density;
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    public void reveal() {
        if (revealed) return;
        revealed = true;
        for (boolean[] row : cleared) Arrays.fill(row, true);
        invalidate();
        if (listener != null) listener.onRevealed(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) return false;
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) return true;
        float cellW = (float) getWidth() / CELLS, cellH = (float) getHeight() / CELLS;
        int steps = (int) (Math.hypot(x - lastX, y - lastY) / (brush / 2)) + 1;
        for (int s = 0; s <= steps; s++) {
            float px = lastX + (x - lastX) * s / steps, py = lastY + (y - lastY) * s / steps;
            for (int r = 0; r < CELLS; r++) {
                for (int c = 0; c < CELLS; c++) {
                    if (Math.hypot((c + 0.5f) * cellW - px, (r + 0.5f) * cellH - py) <= brush) {
                        cleared[r][c] = true;
                    }
                }
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
        int count = 0;
        for (boolean[] row : cleared) for (boolean cell : row) if (cell) count++;
        if (listener != null) listener.onRevealPercentChangedListener(this, count / (float) (CELLS * CELLS));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int r = 0; r < CELLS; r++) {
            for (int c = 0; c < CELLS; c++) {
                if (!cleared[r][c]) canvas.drawRect(c * w / CELLS, r * h / CELLS, (c + 1) * w / CELLS, (r + 1) * h / CELLS, paint);
            }
        }
    }
}
