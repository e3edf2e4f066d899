// Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView): a vertical wheel
// that draws its adapter's items around a highlighted centre row. Dragging moves the items; on
// release the nearest item becomes the current one and is reported to the listener.
package com.contrarywind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's WheelView, this stub has no fling or smooth scrolling and no styling
 * setters such as text size, text colours or divider colour, so release snaps at once and the look
 * is fixed by the constructor.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private String label;
    private int gravity = Gravity.CENTER;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Distance in px the items have been dragged past the current item (positive = towards later items).
     */
    private float dragOffset;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        dragOffset = 0;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setItemsVisibleCount(int visibleCount) {
        // An even count would have no centre row, so it is rounded up to odd.
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    /**
     * The library ignores 0 and also caps the multiplier at 4, while here any value below 1
     * becomes 1 and large values are kept.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Text appended to the centre item, e.g. a unit.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // A renderer without font metrics (Robolectric's) gives 0: the text size stands in for the line height.
        float line = fm.descent - fm.ascent;
        return (line > 0 ? line : centerPaint.getTextSize()) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) centerPaint.measureText(text(i)) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, dividerPaint);
        canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        float position = currentItem * ih + dragOffset;
        int first = (int) Math.floor((position - centerY) / ih) - 1;
        int last = (int) Math.ceil((position + centerY) / ih) + 1;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        Paint.Align align = horizontal == Gravity.LEFT ? Paint.Align.LEFT
                : horizontal == Gravity.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER;
        float x = align == Paint.Align.LEFT ? getPaddingLeft()
                : align == Paint.Align.RIGHT ? getWidth() - getPaddingRight() : getWidth() / 2f;
        for (int k = first; k <= last; k++) {
            int index = k;
            if (cyclic) {
                index = ((k % count) + count) % count;
            } else if (k < 0 || k >= count) {
                continue;
            }
            float y = centerY + k * ih - position;
            boolean center = Math.abs(y - centerY) < ih / 2;
            Paint paint = center ? centerPaint : outerPaint;
            paint.setTextAlign(align);
            String text = text(index);
            if (center && label != null) {
                text = text + label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) {
            return false;
        }
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = downY - event.getY();
                if (!cyclic) {
                    // Keeps the first and last items from leaving the centre row.
                    float min = -currentItem * ih;
                    float max = (count() - 1 - currentItem) * ih;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved;
                if (Math.abs(downY - event.getY()) < ih / 4 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the centre moves that row to the centre.
                    moved = Math.round((event.getY() - getHeight() / 2f) / ih);
                } else {
                    moved = Math.round(dragOffset / ih);
                }
                dragOffset = 0;
                int target = currentItem + moved;
                if (cyclic) {
                    target = ((target % count()) + count()) % count();
                }
                currentItem = clamp(target);
                invalidate();
                // Here the listener is called synchronously inside the touch event, before the
                // next draw; the library reports the selection later, through a handler, after its
                // scroll animation ends.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
