/*
 * Holds one optional listener for each viewer event and forwards each event to its listener when
 * one is set. The setters l to v store or replace a listener, and passing null clears it. The
 * dispatch methods a to h check their listener for null and do nothing when it is absent. e and h
 * report whether the event was handled, so a caller can fall back to its own handling when they
 * return false. The getters i, j and k return the stored listener, which may be null.
 */
package com.github.barteksc.pdfviewer.k;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public class a_2 {

	private OnLoadCompleteListener a;
	private OnErrorListener b;
	private OnPageErrorListener c;
	private OnRenderListener d;
	private OnPageChangeListener e;
	private OnPageScrollListener f;
	private OnDrawListener g;
	/**
	 * A second draw-listener slot, separate from g: m sets g and n sets h.
	 */
	private OnDrawListener h;
	private OnTapListener i;
	private OnLongPressListener j;
	private LinkHandler k;

	public void a(LinkTapEvent item) {
		if (k != null) {
			k.handleLinkEvent(item);
		}
	}

	public void b(int index) {
		if (a != null) {
			a.loadComplete(index);
		}
	}

	public void c(MotionEvent event) {
		if (j != null) {
			j.onLongPress(event);
		}
	}

	public void d(int first, int second) {
		if (e != null) {
			e.onPageChanged(first, second);
		}
	}

	/**
	 * Returns true only when a page-error listener exists, after that listener has been called.
	 */
	public boolean e(int index, Throwable error) {
		if (c != null) {
			c.onPageError(index, error);
			return true;
		}
		return false;
	}

	public void f(int index, float value) {
		if (f != null) {
			f.onPageScrolled(index, value);
		}
	}

	public void g(int index) {
		if (d != null) {
			d.onInitiallyRendered(index);
		}
	}

	public boolean h(MotionEvent event) {
		// Returns false when no tap listener is set; otherwise the listener's own result decides.
		return i != null && i.onTap(event);
	}

	public OnDrawListener i() {
		return g;
	}

	public OnDrawListener j() {
		return h;
	}

	public OnErrorListener k() {
		return b;
	}

	public void l(LinkHandler listener) {
		this.k = listener;
	}

	public void m(OnDrawListener listener) {
		this.g = listener;
	}

	public void n(OnDrawListener listener) {
		this.h = listener;
	}

	public void o(OnErrorListener listener) {
		this.b = listener;
	}

	public void p(OnLoadCompleteListener listener) {
		this.a = listener;
	}

	public void q(OnLongPressListener listener) {
		this.j = listener;
	}

	public void r(OnPageChangeListener listener) {
		this.e = listener;
	}

	public void s(OnPageErrorListener listener) {
		this.c = listener;
	}

	public void t(OnPageScrollListener listener) {
		this.f = listener;
	}

	public void u(OnRenderListener listener) {
		this.d = listener;
	}

	public void v(OnTapListener listener) {
		this.i = listener;
	}
}
