// Stand-in for the animation library (com.d.a), which no registry serves: members the app calls only.
package com.d.a;

/**
 * Stand-in for the animation library's animator listener: a on start, b on cancel, c on end.
 */
public interface b {
	void a(a_2 animator);

	void b(a_2 animator);

	void c(a_2 animator);
}
