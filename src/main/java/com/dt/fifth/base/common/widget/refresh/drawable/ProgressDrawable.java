/*
 * Draws a spinner of twelve capsule-shaped bars around the centre of the bounds, each bar more
 * opaque than the one before, and animates it by turning the whole set in 30-degree steps. start()
 * sets isDraw and starts an RxJava interval that ticks every 100 ms on the main thread; each tick
 * raises mProgressDegree and calls invalidateSelf. draw() reads that angle on the next frame. The
 * bar path is cached and rebuilt only when the size of the bounds changes. stop() disposes the
 * interval and clears isDraw, which isRunning reports.
 */
package com.dt.fifth.base.common.widget.refresh.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ProgressDrawable extends PaintDrawable implements Animatable {
    protected int mWidth = 0;
    protected int mHeight = 0;
    protected int mProgressDegree = 0;
    protected Path mPath = new Path();

    public ProgressDrawable(int color) {
        super();
        setColor(color);
    }

    public ProgressDrawable() {
        this(0xffaaaaaa);
    }

    private int index;
    private Disposable mDisposable;

    public void startDisposable(){
        // Disposes any earlier interval first, so repeated start calls leave only one timer moving
        // the angle.
        stopDisposable();
        mDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().doOnNext(aLong -> {
                    if (isDraw) {
                        // Tick 1 gives 30 degrees and tick 12 gives 360, which looks the same as
                        // 0, so the spinner steps through twelve positions every 1.2 s.
                        mProgressDegree = 30 * (++index);
                        invalidateSelf();
                    }
                }).subscribe();
    }

    public void stopDisposable(){
        if (mDisposable!=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        final int w = rect.width();
        final int h = rect.height();
        // The capsule radius is w/22, but never less than 1 px; for example, w = 44 gives stroke
        // 2.
        final float stroke = Math.max(1, w / 22f);

        // The path is only rebuilt when the size changes. It places one capsule on the horizontal
        // centre line at the right edge. With w = 44 and stroke 2 it has circles at x = 42 and x =
        // 34 joined by a rect, covering x 32 to 44.
        if (mWidth != w || mHeight != h) {
            mPath.reset();
            mPath.addCircle(w - stroke, h / 2f, stroke, Path.Direction.CW);
            mPath.addRect(w - 5f * stroke, h / 2f - stroke, w - stroke, h / 2f + stroke, Path.Direction.CW);
            mPath.addCircle(w - 5f * stroke, h / 2f, stroke, Path.Direction.CW);

            mWidth = w;
            mHeight = h;
        }

        canvas.save();
        canvas.rotate(mProgressDegree, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha is (i+4)*17, which runs from 68 for the first bar up to 255 for the twelfth,
            // giving the fading tail.
            mPaint.setAlpha((i + 4) * 17);
            // Rotations build up inside the saved state, so bar i sits at mProgressDegree +
            // 30*(i+1). The restore below undoes all twelve turns.
            canvas.rotate(30f, w / 2f, h / 2f);
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
    }

    private boolean isDraw;

    @Override
    public void start() {
        isDraw = true;
        // Resetting index makes the first tick after start land at 30 degrees again.
        index = 0;
        startDisposable();
    }

    @Override
    public void stop() {
        stopDisposable();
        isDraw = false;
    }

    @Override
    public boolean isRunning() {
        return isDraw;
    }
    
}
