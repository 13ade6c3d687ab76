package lib.homhomlib.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for DivergeView: each startDiverges sends the provider's picture for that id flying
 * from the bottom centre to the end point (the top centre unless set) along a curve that bends
 * to a random side, fading out on the way.
 */
public class DivergeView extends View {
    private static final long DURATION = 3000;

    /** Gives the picture for an id passed to startDiverges; null draws nothing. */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object id);
    }

    private static class Diverge {
        final Object id;
        final long start;
        /** Where the curve bends, as a fraction of the width. */
        final float bend;

        Diverge(Object id, long start, float bend) {
            this.id = id;
            this.start = start;
            this.bend = bend;
        }
    }

    private final List<Diverge> flying = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private PointF endPoint;
    private DivergeViewProvider provider;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverges(Object id) {
        flying.add(new Diverge(id, SystemClock.uptimeMillis(), random.nextFloat()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float startX = getWidth() / 2f;
        float startY = getHeight();
        float endX = endPoint != null ? endPoint.x : startX;
        float endY = endPoint != null ? endPoint.y : 0;
        Iterator<Diverge> it = flying.iterator();
        while (it.hasNext()) {
            Diverge d = it.next();
            float t = (now - d.start) / (float) DURATION;
            if (t >= 1) {
                it.remove();
                continue;
            }
            Bitmap bitmap = provider == null ? null : provider.getBitmap(d.id);
            if (bitmap == null) {
                continue;
            }
            // Quadratic curve from the start through the bend to the end.
            float controlX = d.bend * getWidth();
            float controlY = getHeight() / 2f;
            float u = 1 - t;
            float x = u * u * startX + 2 * u * t * controlX + t * t * endX;
            float y = u * u * startY + 2 * u * t * controlY + t * t * endY;
            paint.setAlpha((int) (255 * u));
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), paint);
        }
        if (!flying.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
