package com.github.barteksc.pdfviewer.k;

import android.view.MotionEvent;

/**
 * Holds one optional listener per event; every dispatch method does nothing when its listener is
 * unset. Each setter replaces the previous listener, and passing null removes it.
 */
public class a_2 {

	private d_2 a;
	private c_2 b;
	private g_2 c;
	private i d;
	private f_2 e;
	private h f;
	private b_2 g;
	/**
	 * g and h share a type but are set and read separately through m/i and n/j.
	 */
	private b_2 h;
	private j i;
	private e_2 j;
	private com.github.barteksc.pdfviewer.j.b_2 k;

	public void a(com.github.barteksc.pdfviewer.l.a_2 item) {
		if (k != null) {
			k.a(item);
		}
	}

	public void b(int index) {
		if (a != null) {
			a.a(index);
		}
	}

	public void c(MotionEvent event) {
		if (j != null) {
			j.onLongPress(event);
		}
	}

	public void d(int first, int second) {
		if (e != null) {
			e.h(first, second);
		}
	}

	/**
	 * Returns true only when a listener received the error; otherwise the caller gets false.
	 */
	public boolean e(int index, Throwable error) {
		if (c != null) {
			c.a(index, error);
			return true;
		}
		return false;
	}

	public void f(int index, float value) {
		if (f != null) {
			f.a(index, value);
		}
	}

	public void g(int index) {
		if (d != null) {
			d.a(index);
		}
	}

	/**
	 * Reports false when no listener is set, otherwise the listener's own result.
	 */
	public boolean h(MotionEvent event) {
		return i != null && i.a(event);
	}

	public b_2 i() {
		return g;
	}

	public b_2 j() {
		return h;
	}

	public c_2 k() {
		return b;
	}

	public void l(com.github.barteksc.pdfviewer.j.b_2 listener) {
		this.k = listener;
	}

	public void m(b_2 listener) {
		this.g = listener;
	}

	public void n(b_2 listener) {
		this.h = listener;
	}

	public void o(c_2 listener) {
		this.b = listener;
	}

	public void p(d_2 listener) {
		this.a = listener;
	}

	public void q(e_2 listener) {
		this.j = listener;
	}

	public void r(f_2 listener) {
		this.e = listener;
	}

	public void s(g_2 listener) {
		this.c = listener;
	}

	public void t(h listener) {
		this.f = listener;
	}

	public void u(i listener) {
		this.d = listener;
	}

	public void v(j listener) {
		this.i = listener;
	}
}
