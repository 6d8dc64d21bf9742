/*
 * A small working replacement for the collage library's MultiTouchListener, which no registry
 * here serves. Set as a view's OnTouchListener: one finger drags the view, two fingers scale and
 * rotate it. Points are taken in the parent's coordinates, so moving the view does not move them.
 */
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Scale here has no lower or upper bound, every event is consumed, and any fingers past the first
 * two are ignored.
 */
public class MultiTouchListener implements View.OnTouchListener {
	private float lastX, lastY, lastSpan, lastAngle;
	private int lastCount;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int count = Math.min(event.getPointerCount(), 2);
		float[] points = new float[count * 2];
		for (int i = 0; i < count; i++) {
			points[2 * i] = event.getX(i);
			points[2 * i + 1] = event.getY(i);
		}
		view.getMatrix().mapPoints(points);
		float x = 0, y = 0;
		for (int i = 0; i < count; i++) {
			x += points[2 * i] / count;
			y += points[2 * i + 1] / count;
		}
		float span = 0, angle = 0;
		if (count == 2) {
			float dx = points[2] - points[0], dy = points[3] - points[1];
			span = (float) Math.hypot(dx, dy);
			angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		}
		// A move with the same fingers as the last event changes the view; any other event only
		// starts a new gesture from here.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
			view.setTranslationX(view.getTranslationX() + x - lastX);
			view.setTranslationY(view.getTranslationY() + y - lastY);
			if (count == 2 && lastSpan > 0) {
				view.setScaleX(view.getScaleX() * span / lastSpan);
				view.setScaleY(view.getScaleY() * span / lastSpan);
				view.setRotation(view.getRotation() + angle - lastAngle);
			}
		}
		lastX = x;
		lastY = y;
		lastSpan = span;
		lastAngle = angle;
		lastCount = event.getActionMasked() == MotionEvent.ACTION_UP ? 0 : count;
		return true;
	}
}
