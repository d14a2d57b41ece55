// Stand-in for the animation library (com.d.a), which no registry serves: members the app calls only.
package com.d.a;

/**
 * Stand-in for the animation library's update listener: a on each frame of a value animator l.
 */
public interface s {
	void a(l animator);
}
