// Stand-in for the animation library (com.d.a), which no registry serves: members the app calls only.
package com.d.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Stand-in for the animation library's value animator, handing on to android.animation's
 * ValueAnimator: a(int[]) makes one, a(long) sets its duration, a(s)/a(b) add listeners, a()
 * starts it and e() is the current value.
 */
public class l extends a_2 {
	private final ValueAnimator animator;

	private l(ValueAnimator animator) {
		this.animator = animator;
	}

	public static l a(int[] values) {
		return new l(ValueAnimator.ofInt(values));
	}

	public l a(long duration) {
		animator.setDuration(duration);
		return this;
	}

	public void a() {
		animator.start();
	}

	public Object e() {
		return animator.getAnimatedValue();
	}

	public void a(final s listener) {
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				listener.a(l.this);
			}
		});
	}

	public void a(final b listener) {
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(l.this);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.b(l.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.c(l.this);
			}
		});
	}
}
